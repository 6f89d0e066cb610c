/*
 * Stores the scope it is invoked with in ScopeHolder.mainScope, replacing any earlier one; the
 * companion keeps one shared instance.
 */
package com.aldabex.mobile.fortersdk

import kotlinx.coroutines.CoroutineScope

internal class SessionStateSetter : (CoroutineScope) -> Unit {

    override operator fun invoke(scope: CoroutineScope) {
        ScopeHolder.mainScope = scope
    }

    companion object {
        val instance = SessionStateSetter()
    }
}
