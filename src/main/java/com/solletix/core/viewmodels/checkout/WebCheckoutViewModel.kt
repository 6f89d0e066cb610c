package com.solletix.core.viewmodels.checkout

import android.os.Bundle
import android.webkit.WebView
import androidx.fragment.app.Fragment
import com.solletix.core.library.analytics.AnalyticsTracker
import com.solletix.core.library.cart.CartCoordinator
import com.solletix.core.library.checkout.CheckoutCompletionReason
import com.solletix.core.library.checkout.WebCheckoutInitiator
import com.solletix.core.library.preferences.CheckoutCompletionPreferences
import com.solletix.core.library.resources.Resources
import com.solletix.core.library.stores.StoreConfiguration
import com.solletix.core.util.CrashReporter
import com.solletix.core.viewmodels.base.FragmentViewModel
import com.solletix.core.viewmodels.helpers.navigationrequests.CheckoutCompletionNavigationRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.subjects.PublishSubject
import okhttp3.Request

/**
 * The web checkout of a cart. When the page reaches the configuration's success or failure
 * address, a successful checkout empties the cart and every outcome leads to the completion screen.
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
) : FragmentViewModel {
    private val completions = PublishSubject.create<CheckoutCompletionReason>()

    fun checkoutCompleted(reason: CheckoutCompletionReason, orderId: String?) {
        if (reason.type.isSuccess) {
            cartCoordinator.clear()
            completions.onNext(reason)
        }
        completionRequests.onNext(CheckoutCompletionNavigationRequest(reason, orderId))
    }

    private val completionRequests = PublishSubject.create<NavigationRequest>()

    /**
     * The checkout page of the session, signed for its account, to load in [webView], whose client
     * (set on subscription) completes the checkout at the addresses of the session's configuration.
     */
    fun checkoutPage(webView: WebView): Observable<Request> {
        val initiator = initiatorFactory.create()
        initiator.strategy.run(webView, initiator.sessions().replay(1).refCount())
        val client = initiator.strategy.getCheckoutWebViewClient(storeConfiguration).doOnNext(webView::setWebViewClient)
        val completion = initiator.strategy.onCheckoutCompletion().doOnNext { checkoutCompleted(it, null) }
        return Observable.merge<Any>(client, completion).ignoreElements().toObservable<Request>()
            .mergeWith(initiator.strategy.checkoutRequest.take(1).observeOn(mainThread)).doOnError(crashReporter::reportNonFatal)
    }

    /** The successful completions of the checkout, once the page reports them. */
    fun onCheckoutCompletion(): Observable<CheckoutCompletionReason> = completions

    override fun navigationRequests(): Observable<NavigationRequest> = completionRequests.observeOn(mainThread)

    override fun onCreate(fragment: Fragment, savedInstanceState: Bundle?) {}

    override fun onResume() {}

    override fun onPause() {}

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
