package com.aldabex.mobile.fortersdk

import com.aldabex.mobile.common.FTRCoroutineExceptionHandler

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

internal typealias ScopeSetter = (CoroutineScope) -> Unit

internal object ScopeHolder {

    val exceptionHandler = FTRCoroutineExceptionHandler()

    @Volatile
    var mainScope: CoroutineScope? = null

    @Volatile
    var backgroundScope: CoroutineScope? = null

    @Volatile
    var supervisorJob: Job = SupervisorJob()

    fun resetScopes() {
        synchronized(this) {
            // Cancels every coroutine in scopes built from the old job. Scopes created afterwards
            // use the fresh job.
            supervisorJob.cancel()
            supervisorJob = SupervisorJob()
            mainScope = null
            backgroundScope = null
        }
    }

    fun obtainMainScope(): CoroutineScope {
        return scopeFor(Fe.f0_2.a(), SessionStateSetter)
    }

    /**
     * Main and background scopes are cached through the setter. The c() dispatcher is never
     * cached, so it gets a new scope per call. Any other dispatcher throws.
     */
    fun scopeFor(dispatcher: CoroutineDispatcher, setter: ScopeSetter): CoroutineScope {
        return when (dispatcher) {
            Fe.f0_2.a() -> mainScope
            Fe.f0_2.b() -> backgroundScope
            Fe.f0_2.c() -> null
            else -> throw Throwable("Unsupported dispatcher: $dispatcher")
        } ?: synchronized(this) {
            val scope = CoroutineScope(dispatcher + supervisorJob + exceptionHandler)
            setter(scope)
            return scope
        }
    }
}
