package com.solletix.core.library.checkout

import com.solletix.core.library.cart.CartCoordinator
import com.solletix.core.library.datacore.DataCore
import io.reactivex.rxjava3.core.Observable

/** Starts native checkout sessions for a cart. */
interface NativeCheckoutInitiatorI {

    /** Emits the session once the cart is up to date and the server created its checkout. */
    fun start(cartCoordinator: CartCoordinator, dataCore: DataCore): Observable<NativeCheckoutSessionInterface>

    interface FactoryI {
        fun create(): NativeCheckoutInitiatorI
    }
}
