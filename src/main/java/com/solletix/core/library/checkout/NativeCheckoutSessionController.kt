package com.solletix.core.library.checkout

import com.solletix.core.library.accounts.AccountManager
import com.solletix.core.library.cart.CartCoordinator
import com.solletix.core.library.datacore.DataCore
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Holds the running native checkout session, shared by all checkout screens. A new session
 * replaces the old one; a change of account ends it.
 */
@Singleton
class NativeCheckoutSessionController @Inject constructor(
    private val initiatorFactory: NativeCheckoutInitiatorI.FactoryI,
    private val cartCoordinatorFactory: CartCoordinator.Factory,
    accountManager: AccountManager,
) {
    private var session: NativeCheckoutSessionInterface? = null

    init {
        accountManager.effectiveAccount().skip(1).subscribe { end() }
    }

    fun currentSession(): NativeCheckoutSessionInterface? = session

    /** Starts a session for the cart of this type (the default cart when null). */
    fun start(cartType: CartCoordinator.Type?, dataCore: DataCore): Observable<NativeCheckoutSessionInterface> {
        val coordinator = cartCoordinatorFactory.create(cartType ?: CartCoordinator.Type.Default)
        return initiatorFactory.create().start(coordinator, dataCore).doOnNext { session = it }
    }

    fun end() {
        session = null
    }
}
