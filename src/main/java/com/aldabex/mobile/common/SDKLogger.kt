package com.aldabex.mobile.common

import android.util.Log

/**
 * The SDK's log. Errors are always logged; developer messages only while dev logs are enabled.
 * An error logged with report = true also goes to the global error handler, once one is set.
 */
object SDKLogger {
    @Volatile
    private var devLogsEnabled = false

    @Volatile
    private var globalErrorHandler: ((Throwable) -> Unit)? = null

    @JvmStatic
    fun setDevLogsEnabled(enabled: Boolean) {
        devLogsEnabled = enabled
    }

    @JvmStatic
    fun setGlobalErrorHandler(handler: ((Throwable) -> Unit)?) {
        globalErrorHandler = handler
    }

    @JvmStatic
    fun dev(tag: String, message: String?) {
        if (devLogsEnabled) Log.d(tag, message.orEmpty())
    }

    @JvmStatic
    @JvmOverloads
    fun e(tag: String, message: String?, error: Throwable? = null, report: Boolean = false) {
        Log.e(tag, message.orEmpty(), error)
        if (report && error != null) {
            runCatching { globalErrorHandler?.invoke(error) }
        }
    }
}
