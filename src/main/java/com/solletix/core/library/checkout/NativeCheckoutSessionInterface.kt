package com.solletix.core.library.checkout

import com.solletix.core.library.stores.Countries
import com.solletix.core.models.accounts.Account
import com.solletix.core.models.accounts.AccountInfo
import com.solletix.core.models.checkout.Checkout
import com.solletix.core.models.checkout.CheckoutMethods
import com.solletix.core.models.checkout.CheckoutUpdate
import io.reactivex.rxjava3.core.Observable

/**
 * One native checkout of a cart: what it started with (checkout, account, countries), its state as
 * it goes, the methods the server offers, and the steps that change it.
 */
interface NativeCheckoutSessionInterface {
    val initialCheckout: Checkout
    val account: Account
    val accountInfo: AccountInfo?
    val countries: Countries

    /** The latest state first, then each new one. */
    val state: Observable<CheckoutState>

    fun shippingMethods(): Observable<CheckoutMethods>

    fun paymentMethods(): Observable<CheckoutMethods>

    /**
     * Applies the update locally at once (a Local state), sends it and publishes the server's
     * answer (a Validated state, or an Error state when the call failed).
     */
    fun update(update: CheckoutUpdate): Observable<CheckoutState>

    /**
     * Places the order; emits true when it was placed, false when the server refused it (its
     * errors are then in the published Validated state).
     */
    fun finalizeCheckout(): Observable<Boolean>
}
