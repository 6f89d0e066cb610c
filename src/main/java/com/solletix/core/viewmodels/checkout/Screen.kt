/*
 * Checkout navigation destinations as a sealed hierarchy. Data classes carry per-screen arguments
 * such as scroll and error flags, a handle, or a method code with a Bundle; objects carry none.
 */
package com.solletix.core.viewmodels.checkout

import android.os.Bundle

sealed class Screen {
    data class ADDRESSES(
        val scrollToShipping: Boolean,
        val showErrorsForUneditedFields: Boolean
    ) : Screen()

    object LOADING : Screen()
    object LOGIN : Screen()
    object OVERVIEW : Screen()
    data class PASSWORD_RECOVERY(val handle: String?) : Screen()
    object PAYMENT_METHOD : Screen()
    object SHIPPING_METHOD : Screen()
    data class PICKUP_POINTS(val checkoutMethodCode: String, val fragmentReference: Bundle) : Screen()
}
