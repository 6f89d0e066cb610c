/*
 * Takes the multicast lock if it is not held, then starts DNS-SD discovery with a listener tied to
 * the producer. It then suspends until the channel closes, when StopDiscoveryAction runs.
 */
package com.aldabex.mobile.fortersdk

import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class NsdDiscoveryJob(
    private val manager: MulticastController
) {

    suspend operator fun invoke(callback: ProducerScope<NsdServiceInfo>) {
        // Comparing with false skips both a null lock and one already held.
        if (manager.multicastLock?.isHeld == false) {
            manager.multicastLock?.acquire()
        }
        val listener = DiscoveryListener(manager, callback)
        try {
            manager.nsdManager.discoverServices(manager.serviceType, NsdManager.PROTOCOL_DNS_SD, listener)
        } catch (ignored: Throwable) {
            // A failed start is ignored; the scope still waits until it is closed.
        }
        callback.awaitClose(StopDiscoveryAction(manager, callback, listener))
    }
}
