package com.solletix.core.library.checkout

import com.solletix.core.library.components.ComponentEvent
import com.solletix.core.models.checkout.Checkout
import com.solletix.core.models.checkout.OrderList
import com.solletix.core.viewmodels.checkout.CheckoutContainerViewModel
import com.solletix.core.viewmodels.checkout.Screen
import com.solletix.core.viewmodels.helpers.TaskProgress

/** What the native checkout screens report to analytics. */
interface NativeCheckoutAnalytics {
    fun showScreen(screen: Screen)
    fun submissionForScreen(screen: Screen, section: String?, progress: TaskProgress<*, *>)
    fun screenDidReceiveComponentEvent(screen: Screen, event: Pair<String, ComponentEvent>)
    fun containerDidReceive(event: CheckoutContainerViewModel.Event)
    fun eventCheckoutBegan(checkout: Checkout, orderList: OrderList, productCount: Int)
    fun eventCheckoutSucceeded(checkoutId: String)
    fun eventCheckoutAbandoned()
    fun eventCheckoutPaymentPresented(checkoutId: String)
    fun eventCheckoutPaymentClosedByUser(checkoutId: String)
    fun eventCheckoutFailed(checkoutId: String, reason: CheckoutCompletionReason)
    fun eventCouponAdded(couponCode: String, hasPin: Boolean)
    fun eventCouponAdditionFailed(couponCode: String, hasPin: Boolean)
    fun eventCouponRemoved(couponCode: String)
    fun eventCouponRemovalFailed(couponCode: String)
    fun eventNavigationBarBackButtonTapped()
}
