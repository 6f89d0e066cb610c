/*
 * Cacheable event for the NSD endpoint that records a discovered network service's host, service
 * name, type and attributes. Collection fills the event's properties directly from the given
 * service info.
 */
package com.aldabex.mobile.fortersdk

import android.content.Context
import android.net.nsd.NsdServiceInfo
import org.json.JSONObject

public class NsdServiceEvent(
    private val serviceInfo: NsdServiceInfo,
) : BaseEvent(ApiEndpoint.NSD), JsonEvent {
    override val cacheable: Boolean
        get() = true

    override suspend fun collect(context: Context) {
        properties.put("host", serviceInfo.host)
        properties.put("serviceName", serviceInfo.serviceName)
        properties.put("type", serviceInfo.serviceType)

        val attributesJson = JSONObject()
        // Each attribute's bytes are turned into a string, and a null value is stored as an empty
        // string.
        serviceInfo.attributes.forEach { (key, value) ->
            attributesJson.put(key, String(value ?: byteArrayOf()))
        }
        properties.put("attributes", attributesJson)
    }
}
