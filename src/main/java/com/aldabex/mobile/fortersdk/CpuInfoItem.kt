/*
 * Builds a CPU_INFO event named "cpuInfo" whose payload is DeviceInfo's CPU data for the keys in
 * keysOverride.
 */
package com.aldabex.mobile.fortersdk

import android.content.Context
import org.json.JSONObject

internal class CpuInfoItem : BaseEvent(ApiEndpoint.CPU_INFO), JsonEvent {

    private val enabled: Boolean = true

    override fun getDisplayName() = "cpuInfo"

    /**
     * enabled is fixed at true, so this event is always enabled.
     */
    override fun isEnabled(): Boolean = enabled

    /**
     * Sendable only when keysOverride holds at least one key.
     */
    override fun isSendable() = keysOverride.isNotEmpty()

    override fun isImmediate(): Boolean = CollectorSupport.isDuplicate(this)

    override fun toJson(): JSONObject = CollectorSupport.withSiteId(this)

    override suspend fun collect(context: Context) {
        val value = DeviceInfo.getCpuInfo(keysOverride)
        properties.put("cpuInfo", value)
    }
}
