package com.solletix.core.library.checkout

import android.net.Uri

/** What a web checkout strategy asks of its screen, or tells it. */
sealed class WebCheckoutStrategyEvent {
    /** Open the payment page (in the payment browser or an outside app). */
    class OpenPayment(@JvmField val paymentUri: Uri) : WebCheckoutStrategyEvent()

    /** The checkout ended for this reason. */
    class Completed(@JvmField val reasonType: CheckoutCompletionReason.Type) : WebCheckoutStrategyEvent()

    /** Close the checkout screen. */
    object Dismiss : WebCheckoutStrategyEvent()

    /** Load the checkout page again. */
    object Reload : WebCheckoutStrategyEvent()

    /** Start a new session (a new checkout for the cart). */
    object Restart : WebCheckoutStrategyEvent()

    /** The checkout page is ready to be shown. */
    object DoneLoading : WebCheckoutStrategyEvent()
}
