package com.solletix.core.viewmodels.helpers.navigationrequests

import com.solletix.core.library.checkout.CheckoutCompletionReason

/**
 * Shows how a checkout ended, for the order [orderId] when it is known.
 */
class CheckoutCompletionNavigationRequest(val reason: CheckoutCompletionReason, val orderId: String?) : NavigationRequest
