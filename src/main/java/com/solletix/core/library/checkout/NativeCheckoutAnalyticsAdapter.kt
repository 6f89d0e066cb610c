/*
 * Forwards checkout navigation and lifecycle events to the tracker from Analytics. Screens with a
 * dedicated tracker method use it. Any other screen falls back to a generic screen view named by
 * its lowercased class name, and that name also labels submission events. Coupon events are sent
 * only when the tracker implements CheckoutCouponTracker and are otherwise dropped. Component and
 * container events cause no tracking. analytics.tracker() is called on every event instead of
 * being stored.
 */
package com.solletix.core.library.checkout

import com.solletix.core.library.analytics.Analytics
import com.solletix.core.library.analytics.CheckoutCouponTracker
import com.solletix.core.library.components.ComponentEvent
import com.solletix.core.models.checkout.Checkout
import com.solletix.core.models.checkout.CheckoutAnalyticsData
import com.solletix.core.models.checkout.OrderList
import com.solletix.core.viewmodels.checkout.CheckoutContainerViewModel
import com.solletix.core.viewmodels.checkout.Screen
import com.solletix.core.viewmodels.helpers.TaskProgress
import javax.inject.Inject
import kotlin.Pair

class NativeCheckoutAnalyticsAdapter @Inject constructor(val analytics: Analytics) :
        NativeCheckoutAnalytics {
    /**
     * Screens are matched by type. The else branch catches any Screen subtype not listed and sends
     * a generic screen view.
     */
    override fun showScreen(screen: Screen) {
        when (screen) {
            is Screen.ADDRESSES -> analytics.tracker().viewCheckoutAddress()
            is Screen.LOADING -> analytics.tracker().viewCheckoutLoading()
            is Screen.LOGIN -> analytics.tracker().viewCheckoutLogin()
            is Screen.OVERVIEW -> analytics.tracker().viewCheckoutOverview()
            is Screen.PASSWORD_RECOVERY -> analytics.tracker().viewCheckoutPasswordRecovery()
            is Screen.PAYMENT_METHOD -> analytics.tracker().viewCheckoutPaymentMethod()
            is Screen.PICKUP_POINTS -> analytics.tracker().viewCheckoutPickupPoints()
            is Screen.SHIPPING_METHOD -> analytics.tracker().viewCheckoutShippingMethod()
            else -> analytics.tracker().sendScreenView(screen.getAnalyticsDescription())
        }
    }

    /**
     * The screen name is the lowercased class simple name. A null section is passed through
     * unchanged, and the progress supplies its own description.
     */
    override fun submissionForScreen(
            screen: Screen,
            section: String?,
            progress: TaskProgress<*, *>
    ) {
        analytics.tracker().sendCheckoutEvent(
                screen.getAnalyticsDescription(),
                section,
                progress.getAnalyticsDescription()
        )
    }

    /**
     * Component events are accepted but cause no tracking call.
     */
    override fun screenDidReceiveComponentEvent(
            screen: Screen,
            event: Pair<String, ComponentEvent>
    ) {
    }

    /**
     * Container events are likewise not tracked.
     */
    override fun containerDidReceive(event: CheckoutContainerViewModel.Event) {
    }

    override fun eventCheckoutBegan(
            checkout: Checkout,
            orderList: OrderList,
            productCount: Int
    ) {
        // Before reaching the tracker, the checkout is reduced to CheckoutAnalyticsData and the
        // order list items to their serializable form; productCount is passed as given.
        analytics.tracker().eventCheckoutBegan(
                checkoutAnalyticsData = CheckoutAnalyticsData.create(checkout = checkout),
                orderListItems = OrderList.OrderListItemSerializable.create(orderList.orderListItems),
                productCount = productCount,
        )
    }

    /**
     * This and the outcome events below pass their arguments to the tracker unchanged.
     */
    override fun eventCheckoutSucceeded(checkoutId: String) {
        analytics.tracker().eventCheckoutSucceeded(checkoutId)
    }

    override fun eventCheckoutAbandoned() {
        analytics.tracker().eventCheckoutAbandoned()
    }

    override fun eventCheckoutPaymentPresented(checkoutId: String) {
        analytics.tracker().eventCheckoutPaymentPresented(checkoutId)
    }

    override fun eventCheckoutPaymentClosedByUser(checkoutId: String) {
        analytics.tracker().eventCheckoutPaymentClosedByUser(checkoutId)
    }

    override fun eventCheckoutFailed(checkoutId: String, reason: CheckoutCompletionReason) {
        analytics.tracker().eventCheckoutFailed(checkoutId, reason)
    }

    /**
     * The as? cast gives null when the tracker lacks CheckoutCouponTracker, so the event is
     * skipped without error. All four coupon methods follow this rule.
     */
    override fun eventCouponAdded(couponCode: String, hasPin: Boolean) {
        (analytics.tracker() as? CheckoutCouponTracker)?.eventCouponAdded(couponCode, hasPin)
    }

    override fun eventCouponAdditionFailed(couponCode: String, hasPin: Boolean) {
        (analytics.tracker() as? CheckoutCouponTracker)
                ?.eventCouponAdditionFailed(couponCode, hasPin)
    }

    override fun eventCouponRemoved(couponCode: String) {
        (analytics.tracker() as? CheckoutCouponTracker)?.eventCouponRemoved(couponCode)
    }

    override fun eventCouponRemovalFailed(couponCode: String) {
        (analytics.tracker() as? CheckoutCouponTracker)?.eventCouponRemovalFailed(couponCode)
    }

    override fun eventNavigationBarBackButtonTapped() {
        // Forwarded without any screen context.
        analytics.tracker().eventNavigationBarBackButtonTapped()
    }
}

/** The name a checkout screen is tracked under, e.g. "shipping_method" or "pickup_points". */
private fun Screen.getAnalyticsDescription(): String = javaClass.simpleName.lowercase()
