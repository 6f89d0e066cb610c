/*
 * Reports a non-null error's message to SDKLogger under the GestureEventDetector tag, and does
 * nothing when the error is null.
 */
package com.aldabex.mobile.fortersdk

import com.aldabex.mobile.common.SDKLogger

private class GestureErrorReporter(private val error: Throwable?) {
    fun report() {
        error?.let {
            SDKLogger.e(
                "GestureEventDetector",
                it.message
            )
        }
    }
    
}
