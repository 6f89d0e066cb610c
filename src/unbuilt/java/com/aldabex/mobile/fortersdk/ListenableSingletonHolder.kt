/*
 * Creates the shared ApiBenchmark with a fresh MutableListenable on first use. It locks on this
 * holder, so callers that share the holder get the same instance.
 */
package com.aldabex.mobile.fortersdk

import com.aldabex.mobile.common.MutableListenable

internal class ListenableSingletonHolder {

    fun getInstance(): ApiBenchmark {
        return synchronized(this) {
            if (ApiBenchmark.instance == null) {
                ApiBenchmark.instance = ApiBenchmark(MutableListenable())
            }
            ApiBenchmark.instance!!
        }
    }
}
