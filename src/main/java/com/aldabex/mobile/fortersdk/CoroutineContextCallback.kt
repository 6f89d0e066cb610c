/*
 * Adapts a BackgroundCoroutineCallback into a suspend lambda over CoroutineScope, handing the
 * callback only the scope's coroutine context.
 */
package com.aldabex.mobile.fortersdk

import com.aldabex.mobile.common.BackgroundCoroutineCallback
import kotlinx.coroutines.CoroutineScope

internal class CoroutineContextCallback(
    private val callback: BackgroundCoroutineCallback
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        callback.invoke(scope.coroutineContext)
    }
}
