/*
 * Reports uncaught coroutine exceptions to SDKLogger.e under a configurable tag, passing the
 * exception's message and the exception itself.
 */
package com.aldabex.mobile.common

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class FTRCoroutineExceptionHandler(
    private val tag: String = "SdkCoroutineExceptionHandler"
) : CoroutineExceptionHandler {

    override val key: CoroutineContext.Key<*>
        get() = CoroutineExceptionHandler.Key

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        SDKLogger.e(tag, exception.message, exception, true)
    }
}
