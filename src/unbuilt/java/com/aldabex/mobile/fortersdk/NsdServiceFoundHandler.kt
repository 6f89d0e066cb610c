/*
 * Records a found service's host addresses in the multicast owner's listeners inside a launched
 * coroutine, and reports the service to the callback when that adds anything.
 */
package com.aldabex.mobile.fortersdk

import android.net.nsd.NsdServiceInfo
import android.os.Build
import coroutines.CoroutineLauncher
import coroutines.DispatcherProvider

class NsdServiceFoundHandler(private val owner: NsdDiscoveryListener) {
    suspend operator fun invoke(serviceInfo: NsdServiceInfo) {
        val multicast = owner.owner
        val callback = owner.callback
        CoroutineLauncher.launch(ScopeHolder.scopeFor(DispatcherProvider.dispatcher(), SessionStateSetter.instance)) {
            // Nothing is added once listeners hold multicast.port entries or more.
            if (multicast.listeners.size < multicast.port) {
                val listeners = multicast.listeners
                // Before API 34 only the single host is available.
                val addresses = if (Build.VERSION.SDK_INT >= 34) {
                    serviceInfo.hostAddresses
                } else {
                    listOf(serviceInfo.host)
                }
                if (listeners.addAll(addresses)) {
                    callback.onResolved(serviceInfo)
                }
            }
        }
    }
}
