package com.solletix.core.viewmodels.checkout

import com.solletix.core.library.checkout.CheckoutState
import com.solletix.core.library.checkout.NativeCheckoutAnalytics
import com.solletix.core.library.checkout.NativeCheckoutSessionController
import com.solletix.core.library.checkout.NativeCheckoutSessionInterface
import com.solletix.core.library.resources.Resources
import com.solletix.core.library.stores.StorefrontApiController
import com.solletix.core.models.checkout.CheckoutUpdate
import com.solletix.core.models.checkout.Coupon
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import javax.inject.Inject
import javax.inject.Named

/**
 * The coupons of the checkout: adds and removes coupon codes on the session's checkout.
 */
class CheckoutCouponsViewModel(val dependencies: Dependencies, val session: NativeCheckoutSessionInterface) {

    fun coupons(): Observable<List<Coupon>> = session.state.map { it.checkout.coupons }.distinctUntilChanged()

    /** Adds a coupon unless its code is already applied; blank codes are ignored. */
    fun addCoupon(code: String, pin: String?): Observable<CheckoutState> {
        val trimmed = code.trim()
        return session.state.take(1).flatMap { state ->
            val current = state.checkout.coupons
            if (trimmed.isEmpty() || current.any { it.code.equals(trimmed, ignoreCase = true) }) {
                Observable.just(state)
            } else {
                session.update(CheckoutUpdate.Coupons(current + Coupon(trimmed, pin?.takeIf { it.isNotBlank() })))
            }
        }.observeOn(dependencies.mainThread)
    }

    fun removeCoupon(coupon: Coupon): Observable<CheckoutState> =
        session.state.take(1).flatMap { state ->
            session.update(CheckoutUpdate.Coupons(state.checkout.coupons.filter { it != coupon }))
        }.observeOn(dependencies.mainThread)

    class Dependencies @Inject constructor(
        val resources: Resources,
        @Named("mainThread") val mainThread: Scheduler,
        val sessionController: NativeCheckoutSessionController,
        val nativeCheckoutAnalytics: NativeCheckoutAnalytics,
        val storefrontApiController: StorefrontApiController,
    )
}
