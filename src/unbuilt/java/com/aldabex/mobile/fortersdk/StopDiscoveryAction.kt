/*
 * Stops network service discovery. The multicast lock is released first, only when held, and then
 * discovery for the listener is stopped with any failure ignored.
 */
package com.aldabex.mobile.fortersdk

class StopDiscoveryAction(private val manager: NsdDiscoverySession, resolveCallback: He.u_2, private val listener: NsdServiceRegistry) {
    operator fun invoke() {
        if (manager.multicastLock?.isHeld == true) {
            manager.multicastLock?.release()
        }
        try {
            manager.nsdManager.stopServiceDiscovery(listener)
        }
        catch (e: Throwable) {
            // failures to stop discovery are ignored
        }
    }
}
