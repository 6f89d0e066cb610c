/*
 * Records each lifecycle change on the SdkEventManager and then reacts to it. On INACTIVE it makes
 * two calls on the event bus scope, each only if a scope exists. On ACTIVE it registers an error
 * listener that shuts the manager down on fatal failures. Any other state is only recorded.
 */
package com.aldabex.mobile.fortersdk

import com.aldabex.mobile.common.SDKLogger
import com.aldabex.mobile.shared.Listener

internal class ActiveStateObserver(private val owner: SdkEventManager) {
    suspend fun observe(it: LifecycleState) {
        val manager = this.owner
        manager.getState().value = it
        if (it !== LifecycleState.ACTIVE) {
            if (it === LifecycleState.INACTIVE) {
                val eventBus2 = this.owner.getEventBus()
                val scope = eventBus2.getScope()
                if (scope != null) {
                    Fe.P_2.d(scope, null, 1, null)
                }
                val scope2 = eventBus2.getScope()
                if (scope2 != null) {
                    Fe.P_2.g(scope2)
                }
            }
            return
        }
        val eventBus = this.owner.getEventBus()
        val manager2 = this.owner
        val listener = Listener<EventFailureState> { data -> handleFatalError(manager2, data) }
        eventBus.getErrorListener().register(listener)
    }

    companion object {
        internal fun handleFatalError(manager: SdkEventManager, data: EventFailureState?) {
            if (data != null && data.isFatal()) {
                // Null or non-fatal failures are ignored, and shutdown happens before the error is
                // logged.
                manager.shutdown()
                val error = data.getError()
                SDKLogger.e("EventApi", "fatal error: " + error.message, error, true)
            }
        }
    }
}
