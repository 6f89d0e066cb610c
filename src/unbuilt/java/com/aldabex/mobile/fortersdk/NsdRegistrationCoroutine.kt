/*
 * Bridges NSD service-info callbacks into a producer scope. register attaches a listener that
 * forwards updates into the scope. It then suspends until the scope closes, and unregisters the
 * listener at that point.
 */
package com.aldabex.mobile.fortersdk

import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal class NsdRegistrationCoroutine(private val nsdManager: NsdManager,
                                        private val serviceInfo: NsdServiceInfo
){
    suspend fun register(resolveCallback: ProducerScope<NsdServiceInfo>) {
            val listener = ServiceInfoCallbackListener(resolveCallback)
            try {
                // Callbacks run directly on the delivering thread through runOnCallerThread; if
                // registering throws, the error is swallowed and the code still waits for close.
                nsdManager.registerServiceInfoCallback(
                    serviceInfo,
                    ::runOnCallerThread,
                    listener,
                )
            } catch (e: Throwable) {}

            resolveCallback.awaitClose {
                nsdManager.unregisterServiceInfoCallback(listener)
            }
        }

    companion object {
        fun runOnCallerThread(runnable: Runnable) = runnable.run() // Runs the command on the thread calling the method
    }
}
