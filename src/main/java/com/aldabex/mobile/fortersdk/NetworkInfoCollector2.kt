/*
 * Builds the network section of a payload by writing into owner.properties, which is filled in
 * place and then returned, so repeated calls overwrite the same keys. Four remote config entries
 * from owner.lazyExtra ("interfaces", "networks", "wifi", "trafficStats") each switch on one key,
 * and a missing entry leaves its key out. The current network type is always written last,
 * whatever the config says.
 */
package com.aldabex.mobile.fortersdk

import android.content.Context
import android.net.wifi.WifiManager
import android.text.TextUtils

import com.aldabex.mobile.common.FTRUtils

import org.json.JSONObject

internal class NetworkInfoCollector2(
    private val owner: NetworkV2InfoCollector,
    private val context: Context,
) {
    suspend fun collect(): JSONObject {
        val settings = owner.properties
        val interfacesConfig = RemoteConfigUtils.getFeatureValue(
            owner.lazyExtra.value as Array<ConfigEntry>,
            "interfaces",
            JSONObject::class.java,
        ) as JSONObject?
        val networksConfig = RemoteConfigUtils.getFeatureValue(
            owner.lazyExtra.value as Array<ConfigEntry>,
            "networks",
            JSONObject::class.java,
        ) as JSONObject?
        val wifiConfig = RemoteConfigUtils.getFeatureValue(
            owner.lazyExtra.value as Array<ConfigEntry>,
            "wifi",
            JSONObject::class.java,
        ) as JSONObject?
        val trafficStatsConfig = RemoteConfigUtils
            .findFeature(owner.lazyExtra.value as Array<ConfigEntry>, "trafficStats")

        if (interfacesConfig != null) {
            settings.put("interfaces", NetworkSnapshot.getInterfaces())
        }

        if (networksConfig != null) {
            settings.put("networks", NetworkSnapshot.getNetworks(context, networksConfig))
        }

        // The "wifi" key is written whenever the entry exists, even when an exception or a missing
        // WifiManager leaves the object empty or partial.
        if (wifiConfig != null) {
            val wifiJson = JSONObject()
            try {
                val applicationContext = context.applicationContext
                val wifiManager = ServiceLocator
                    .getSystemServiceOrNull(applicationContext, "wifi", WifiManager::class.java) as WifiManager?

                if (wifiManager != null) {
                    val wifiInfo = wifiManager.connectionInfo
                    val ssid = wifiInfo.ssid
                    if ("<unknown ssid>" != ssid && !TextUtils.isEmpty(ssid)) {
                        var ssidOut = ssid
                        // Strip the surrounding quotes Android adds to UTF-8 SSIDs
                        if (ssid != null && ssid.startsWith("\"") && ssid.endsWith("\"")) {
                            // For example, the raw value with quotes around Home becomes Home.
                            ssidOut = ssid.substring(1, ssid.length - 1)
                        }
                        wifiJson.put("ssid", ssidOut)
                    }

                    val ipAddr = wifiInfo.ipAddress
                    // Zero means no address is assigned.
                    if (ipAddr != 0) {
                        wifiJson.put("ipAddr", FTRUtils.ipIntToString(ipAddr))
                    }

                    // DHCP details are on unless the config sets dhcpInfo to false, while scan
                    // results need scanResults set to true, because optBoolean without a default
                    // returns false.
                    val dhcpEnabled = wifiConfig.optBoolean("dhcpInfo", true)
                    if (dhcpEnabled) {
                        NetworkSnapshot.putDhcpInfo(wifiManager, wifiJson)
                    }

                    val scanEnabled = wifiConfig.optBoolean("scanResults")
                    if (scanEnabled) {
                        NetworkSnapshot.putScanResults(wifiJson, wifiManager, context)
                    }

                    val confNetsConfig = wifiConfig.optJSONObject("confNets")
                    if (confNetsConfig != null) {
                        val configured = wifiManager.configuredNetworks
                        if (!FTRUtils.isEmpty(configured)) {
                            val confNetsJson = NetworkSnapshot.wifiConfigsToJson(configured, confNetsConfig)
                            // confNets is added only when there are configured networks and the
                            // conversion yields at least one entry.
                            if (confNetsJson.length() > 0) {
                                wifiJson.put("confNets", confNetsJson)
                            }
                        }
                    }
                }
            } catch (e: Throwable) {
                // ignore
            }
            settings.put("wifi", wifiJson)
        }

        if (trafficStatsConfig != null) {
            settings.put("trafficStats", NetworkSnapshot.getTrafficStats())
        }

        // Written on every call, even when all four config entries are missing.
        settings.put("currentNetworkType", NetworkTypeUtils.getNetworkType(context))
        return settings
    }
}
