/*
 * Gives checkout code read-only access to the current native checkout session, delegating each
 * getter to the session at call time rather than caching values. Guest and logged-in flags are
 * exact opposites, and getCurrentState yields a single snapshot of the session's state stream.
 */
package com.solletix.core.library.checkout

import com.solletix.core.library.stores.Countries
import com.solletix.core.models.accounts.Account
import com.solletix.core.models.accounts.AccountInfo
import com.solletix.core.models.checkout.Checkout

import io.reactivex.rxjava3.core.Observable

open class NativeCheckoutSessionDependencies(val currentSession: NativeCheckoutSessionInterface) {
    fun getInitialCheckout(): Checkout {
        return currentSession.initialCheckout
    }

    fun getAccount(): Account {
        return currentSession.account
    }

    /**
     * An invalid account counts as a guest, so isUserGuest is always the negation of
     * isUserLoggedIn.
     */
    val isUserGuest: Boolean
        get() = !getAccount().isValid || getAccount().isGuest

    val isUserLoggedIn: Boolean
        get() = getAccount().isValid && !getAccount().isGuest

    fun getAccountInfo(): AccountInfo? {
        return currentSession.accountInfo
    }

    fun getCountries(): Countries {
        return currentSession.countries
    }

    val state: Observable<CheckoutState>
        get() = currentSession.state

    /**
     * take(1) emits only the first state from the session stream and then completes.
     */
    fun getCurrentState(): Observable<CheckoutState> {
        return state.take(1)
    }
}
