package com.solletix.core.library.analytics

/**
 * A tracker that records coupons added to and removed from the checkout, and failed attempts.
 */
interface CheckoutCouponTracker {
  fun eventCouponAdded(couponCode: String, hasPin: Boolean)

  fun eventCouponAdditionFailed(couponCode: String, hasPin: Boolean)

  fun eventCouponRemoved(couponCode: String)

  fun eventCouponRemovalFailed(couponCode: String)
}
