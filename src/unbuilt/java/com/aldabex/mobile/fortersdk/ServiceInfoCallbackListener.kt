/*
 * Adapts NsdManager.ServiceInfoCallback to a producer scope. Each service update is offered to its
 * channel, and registration failures are logged with their error code. Loss and unregistration do
 * nothing.
 */
package com.aldabex.mobile.fortersdk

import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import com.aldabex.mobile.common.SDKLogger
import kotlinx.coroutines.channels.ProducerScope

internal class ServiceInfoCallbackListener (
    private val serviceInfoHandler: ProducerScope<NsdServiceInfo>
): NsdManager.ServiceInfoCallback {
    override fun onServiceUpdated(serviceInfo: NsdServiceInfo) {
        // trySend does not suspend; if the channel is full or closed, this update is dropped.
        serviceInfoHandler.trySend(serviceInfo)
    }

    override fun onServiceLost() {
        // Nothing to do here
    }

    override fun onServiceInfoCallbackRegistrationFailed(errorCode: Int) {
        SDKLogger.e("NSDListener", "onServiceInfoCallbackRegistrationFailed: $errorCode")
    }

    override fun onServiceInfoCallbackUnregistered() {
        // Nothing to do here
    }
}
