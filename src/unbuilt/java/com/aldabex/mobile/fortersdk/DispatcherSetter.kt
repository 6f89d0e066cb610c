/*
 * A ScopeSetter that stores each scope it receives as ScopeHolder's background scope.
 */
package com.aldabex.mobile.fortersdk

import kotlinx.coroutines.CoroutineScope

internal object DispatcherSetter : (CoroutineScope) -> Unit {
    override fun invoke(scope: CoroutineScope) {
        ScopeHolder.backgroundScope = scope
    }
}
