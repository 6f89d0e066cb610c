package com.solletix.core.viewmodels.checkout

import android.webkit.WebView
import com.solletix.core.library.analytics.AnalyticsTracker
import com.solletix.core.library.cart.CartCoordinator
import com.solletix.core.library.checkout.CheckoutCompletionReason
import com.solletix.core.library.checkout.WebCheckoutInitiator
import com.solletix.core.library.preferences.CheckoutCompletionPreferences
import com.solletix.core.library.resources.Resources
import com.solletix.core.library.stores.StoreConfiguration
import com.solletix.core.util.CrashReporter
import com.solletix.core.viewmodels.helpers.navigationrequests.CheckoutCompletionNavigationRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.subjects.PublishSubject
import okhttp3.Request

/**
 * The web checkout of a cart. When the page reports the checkout complete, a successful checkout
 * empties the cart and every outcome leads to the completion screen.
 */
class WebCheckoutViewModel(
    val initiatorFactory: WebCheckoutInitiator.Factory,
    private val cartCoordinator: CartCoordinator,
    val toolbarViewModel: WebCheckoutToolbarViewModel,
    private val resources: Resources,
    private val analyticsTracker: AnalyticsTracker,
    private val mainThread: Scheduler,
    private val crashReporter: CrashReporter,
    private val storeConfiguration: StoreConfiguration,
    private val checkoutCompletionPreferences: CheckoutCompletionPreferences,
) {
    private val completions = PublishSubject.create<CheckoutCompletionReason>()

    fun checkoutCompleted(reason: CheckoutCompletionReason, orderId: String?) {
        if (reason.type.isSuccess) {
            cartCoordinator.clear()
        }
        completionRequests.onNext(CheckoutCompletionNavigationRequest(reason, orderId))
        completions.onNext(reason)
    }

    private val completionRequests = PublishSubject.create<NavigationRequest>()

    /** The checkout page of the session, signed for its account, to load in [webView]. */
    fun checkoutPage(webView: WebView): Observable<Request> {
        val initiator = initiatorFactory.create()
        initiator.strategy.run(webView, initiator.sessions())
        return initiator.strategy.checkoutRequest.take(1).observeOn(mainThread).doOnError(crashReporter::reportNonFatal)
    }

    /** The completion of the checkout, once the page reports it. */
    fun onCheckoutCompletion(): Observable<CheckoutCompletionReason> = completions

    fun navigationRequests(): Observable<NavigationRequest> = completionRequests.observeOn(mainThread)

    class Factory(
        private val initiatorFactory: WebCheckoutInitiator.Factory,
        private val cartCoordinatorFactory: CartCoordinator.Factory,
        private val toolbarFactory: WebCheckoutToolbarViewModel.Factory,
        private val resources: Resources,
        private val analyticsTracker: AnalyticsTracker,
        private val mainThread: Scheduler,
        private val crashReporter: CrashReporter,
        private val storeConfiguration: StoreConfiguration,
        private val checkoutCompletionPreferences: CheckoutCompletionPreferences,
    ) {
        fun create(cartType: CartCoordinator.Type?): WebCheckoutViewModel = WebCheckoutViewModel(
            initiatorFactory,
            cartCoordinatorFactory.create(cartType ?: CartCoordinator.Type.Default),
            toolbarFactory.create(),
            resources, analyticsTracker, mainThread, crashReporter, storeConfiguration, checkoutCompletionPreferences
        )
    }
}
