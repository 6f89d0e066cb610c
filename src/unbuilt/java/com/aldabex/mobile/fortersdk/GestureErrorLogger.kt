/*
 * Logs a non-null error's message under the GestureEventDetector tag, and does nothing when the
 * error is null.
 */
package com.aldabex.mobile.fortersdk

import com.aldabex.mobile.common.SDKLogger

private class GestureErrorLogger(private val error: Throwable?) {
    fun log() {
        error?.let {
            SDKLogger.e(
                "GestureEventDetector",
                it.message
            )
        }
    }
}
