package com.solletix.core.viewmodels.cart

import com.solletix.core.models.checkout.Checkout

/**
 * A line an extension adds to the cart totals: its [title], when it shows ([isVisible]) and the
 * value it shows ([value]), both read from the current totals.
 */
class CartTotalsLineDefinition(
    val title: String,
    val isVisible: (Checkout.CheckoutTotalsState) -> Boolean,
    val value: (Checkout.CheckoutTotalsState) -> String?
)
