/*
 * Hands out coroutine scopes per dispatcher, all sharing one supervisor job and one exception
 * handler. scopeFor returns the stored main or IO scope if there is one. Otherwise it builds a new
 * scope and passes it to the setter, which decides whether it is stored. resetScopes cancels every
 * scope built so far and clears the stored ones.
 */
package com.aldabex.mobile.fortersdk

import kotlinx.coroutines.Dispatchers
import com.aldabex.mobile.common.FTRCoroutineExceptionHandler

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import com.aldabex.mobile.common.BackgroundCoroutineCallback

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
            supervisorJob.cancel()
            supervisorJob = SupervisorJob()
            mainScope = null
            backgroundScope = null
        }
    }

    fun flushScope(): CoroutineScope = scopeFor(Dispatchers.IO, ScopeExceptionHandler)

    /** Runs the callback in the background scope, with that scope's context. */
    fun launchInBackground(callback: BackgroundCoroutineCallback) {
        flushScope().launch(block = CoroutineContextCallback(callback))
    }

    fun obtainMainScope(): CoroutineScope {
        return scopeFor(Dispatchers.Main, SessionStateSetter.instance)
    }

    fun scopeFor(dispatcher: CoroutineDispatcher, setter: ScopeSetter): CoroutineScope {
        return when (dispatcher) {
            Dispatchers.Main -> mainScope
            Dispatchers.IO -> backgroundScope
            // Default is never stored, so each call builds a fresh scope.
            Dispatchers.Default -> null
            else -> throw Throwable("Unsupported dispatcher: $dispatcher")
        } ?: synchronized(this) {
            // The scope uses the supervisorJob current at creation, so a later resetScopes cancels
            // it.
            val scope = CoroutineScope(dispatcher + supervisorJob + exceptionHandler)
            setter(scope)
            return scope
        }
    }
}
