/*
 * Holds string-keyed tallies for event tracking: three maps of integer counts and two of float
 * durations, next to the listenable passed in at construction.
 */
package com.aldabex.mobile.fortersdk

import com.aldabex.mobile.common.MutableListenable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.newSingleThreadContext

class EventApiBenchmark(val eventApiListenable: MutableListenable<AbstractCollector>) {

    /**
     * These are plain mutable maps with no locking, so all reads and writes must stay on one
     * thread.
     */
    private val trackEventInvocationCallCounts = mutableMapOf<String, Int>()
    private val trackEventInvocationMethodCounts = mutableMapOf<String, Int>()
    private val trackEventInvocationClientFlags = mutableMapOf<String, Int>()
    private val trackEventInvocationCallDurations = mutableMapOf<String, Float>()
    private val trackEventInvocationMethodDuration = mutableMapOf<String, Float>()

    init {
        CoroutineScope(newSingleThreadContext("EventApiBenchmark"))
    }

    companion object {
        @Volatile
        private var instance: EventApiBenchmark? = null
    }
}
