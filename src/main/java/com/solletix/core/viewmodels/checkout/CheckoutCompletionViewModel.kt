package com.solletix.core.viewmodels.checkout

import android.app.Activity
import com.solletix.core.R
import com.solletix.core.library.accounts.AccountManager
import com.solletix.core.library.analytics.AnalyticsTracker
import com.solletix.core.library.cart.CartCoordinator
import com.solletix.core.library.checkout.CheckoutCompletionReason
import com.solletix.core.library.preferences.CheckoutCompletionPreferences
import com.solletix.core.library.resources.Resources
import com.solletix.core.library.stores.StoreConfiguration
import com.solletix.core.library.util.InAppReviewManager
import io.reactivex.rxjava3.core.Observable

/**
 * The screen after a checkout: a thank-you for a successful order (with its number), or the
 * failure message. A success empties the cart and asks for an app review once; the stored completion data of the
 * checkout is cleared when the screen is shown, so it is reported only once.
 */
class CheckoutCompletionViewModel(
    private val resources: Resources,
    private val accountManager: AccountManager,
    private val storeConfiguration: StoreConfiguration,
    private val packageName: String,
    private val checkoutCompletionPreferences: CheckoutCompletionPreferences,
    private val analyticsTracker: AnalyticsTracker,
    private val cartCoordinatorFactory: CartCoordinator.Factory,
    private val inAppReviewManager: InAppReviewManager,
    val reason: CheckoutCompletionReason,
    val orderId: String?,
) {
    val isSuccess: Boolean get() = reason.type.isSuccess

    val title: String
        get() = resources.getString(if (isSuccess) R.string.checkout_completion_success_title else R.string.checkout_completion_failure_title)

    val message: String
        get() = when {
            isSuccess && orderId != null -> resources.getString(R.string.checkout_completion_success_message_with_order, orderId)
            isSuccess -> resources.getString(R.string.checkout_completion_success_message)
            else -> resources.getString(R.string.checkout_completion_failure_message)
        }

    /** A guest's placed order offers an account, which the checkout's details prefill. */
    val offersAccount: Observable<Boolean>
        get() = if (isSuccess) accountManager.lastUsedAccount.take(1).map { it.isGuest } else Observable.just(false)

    private var shown = false

    fun onShown(activity: Activity) {
        if (shown) return
        shown = true
        checkoutCompletionPreferences.clear()
        if (isSuccess) {
            // The order holds what the cart held.
            cartCoordinatorFactory.createDefault().clear()
            inAppReviewManager.createReviewRequest(activity)
        }
    }

    class Factory(
        private val resources: Resources,
        private val accountManager: AccountManager,
        private val storeConfiguration: StoreConfiguration,
        private val packageName: String,
        private val checkoutCompletionPreferences: CheckoutCompletionPreferences,
        private val analyticsTracker: AnalyticsTracker,
        private val cartCoordinatorFactory: CartCoordinator.Factory,
        private val inAppReviewManager: InAppReviewManager,
    ) {
        fun create(reason: CheckoutCompletionReason, orderId: String?): CheckoutCompletionViewModel = CheckoutCompletionViewModel(
            resources, accountManager, storeConfiguration, packageName, checkoutCompletionPreferences,
            analyticsTracker, cartCoordinatorFactory, inAppReviewManager, reason, orderId
        )
    }
}
