/*
 * Network-configuration event whose collect copies every key from the Wi-Fi configuration object
 * into properties, replacing same-named keys. JSON form, immediacy and enablement are delegated to
 * shared helpers.
 */
package com.aldabex.mobile.fortersdk

import android.content.Context
import org.json.JSONObject

class NetworkConfEvent : BaseEvent(ApiEndpoint.NETWORK_CONF), JsonEvent {
    override suspend fun collect(context: Context) {
        val wifiInfo = NetworkInfoCollector.getWifiConfigurations(context)
        val payload = properties

        for (key in wifiInfo.keys()) {
            payload.put(key, wifiInfo.get(key))
        }
    }

    override fun toJson(): JSONObject = CollectorSupport.withSiteId(this)

    override fun isImmediate(): Boolean = CollectorSupport.isDuplicate(this)

    override fun isEnabled(): Boolean = EventCache.store(this)
}
