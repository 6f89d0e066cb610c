package com.solletix.core.models.checkout

/** What analytics report of a checkout: its id, coupons and grand total. */
data class CheckoutAnalyticsData(
    val checkoutId: String,
    val couponCodes: List<String>?,
    val grandTotal: Double?,
) {
    companion object {
        @JvmStatic
        fun create(checkout: Checkout): CheckoutAnalyticsData = CheckoutAnalyticsData(
            checkoutId = checkout.id,
            couponCodes = checkout.coupons.map { it.code }.takeIf { it.isNotEmpty() },
            grandTotal = checkout.totals.grandTotal,
        )
    }
}
