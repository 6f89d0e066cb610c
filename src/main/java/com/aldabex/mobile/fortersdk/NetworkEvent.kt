/*
 * Network event whose collect writes up to five payload keys: proxy, connection type, SSID or
 * fallback label, metered state and interface addresses. Each key is written only when
 * featureFlags allows that key's name. Each lookup catches its own failures and records a FAILURE
 * label or an empty object instead, so one failing probe does not stop the others.
 */
package com.aldabex.mobile.fortersdk

import android.content.Context
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.telephony.TelephonyManager
import org.json.JSONObject
import java.net.InetAddress
import java.net.NetworkInterface

class NetworkEvent : BaseEvent(ApiEndpoint.NETWORK), JsonEvent {
    override suspend fun collect(context: Context) {
        val payload = properties
        // Read once; its isEventAllowed checks decide which of the keys below are written.
        val eventFilter = featureFlags.value

        if (eventFilter.isEventAllowed("proxy")) {
            NetworkInfoCollector.getSystemProxy(context)?.let {
                // Two elements join as a:b; a third is appended, giving a:b|excl:c.
                val value = if (it.size < 3) String.format("%s:%s", it[0], it[1])
                else String.format("%s:%s|excl:%s", it[0], it[1], it[2])
                payload.put("proxy", value)
            }
        }

        if (eventFilter.isEventAllowed("currentNetworkType")) {
            // WiFi when the active network is connected Wi-Fi, DATA when it is connected mobile,
            // otherwise OFFLINE; any exception gives FAILURE.
            val networkType: String = try {
                val conMan = ServiceLocator.getSystemServiceOrNull(
                        context, Context.CONNECTIVITY_SERVICE, ConnectivityManager::class.java)
                val activeNetwork = conMan?.activeNetworkInfo

                if (activeNetwork != null && activeNetwork.isConnected
                        && activeNetwork.type == ConnectivityManager.TYPE_WIFI) {
                    "WiFi"
                } else {
                    val connectivityManager = ServiceLocator.getSystemServiceOrNull(
                            context, Context.CONNECTIVITY_SERVICE, ConnectivityManager::class.java)
                    val networkInfo = connectivityManager?.activeNetworkInfo

                    if (networkInfo != null && networkInfo.isConnected
                            && networkInfo.type == ConnectivityManager.TYPE_MOBILE) {
                        "DATA"
                    } else {
                        "OFFLINE"
                    }
                }
            } catch (e: Exception) {
                "FAILURE"
            }

            payload.put("currentNetworkType", networkType)
        }

        if (eventFilter.isEventAllowed("currentSSID")) {
            var ssid: String
            var found = false
            // found stays false when the SSID is the placeholder string, when the manager is
            // missing, or when the lookup throws, including a null ssid failing the !! check.
            try {
                val wifiManager = ServiceLocator.getSystemServiceOrNull(
                        context.applicationContext, Context.WIFI_SERVICE, WifiManager::class.java)
                if (wifiManager != null) {
                    val info = wifiManager.connectionInfo
                    ssid = info.ssid!!
                    if (ssid != "<unknown ssid>") {
                        found = true
                    }
                } else {
                    ssid = "FAILURE"
                }
            } catch (e: Exception) {
                ssid = "FAILURE"
            }
            // Without a real SSID, the telephony network type name replaces the value. FAILURE is
            // used instead when that lookup fails or the manager is missing.
            if (!found) {
                try {
                    val manager = ServiceLocator.getSystemServiceOrNull(
                            context, Context.TELEPHONY_SERVICE, TelephonyManager::class.java)
                    if (manager != null) {
                        ssid = DeviceSerial.networkTypeName(manager.networkType)
                    } else {
                        ssid = "FAILURE"
                    }
                } catch (e: Throwable) {
                    ssid = "FAILURE"
                }

            }

            payload.put("currentSSID", ssid)
        }

        if (eventFilter.isEventAllowed("isMetered"))
            payload.put("isMetered", NetworkInfoCollector.getMeteredState(context))

        if (eventFilter.isEventAllowed("interfaces")) {
            // Interfaces without addresses are skipped. Because put replaces the value under the
            // display name, only the last address of each interface is kept.
            val interfaces = try {
                val ifaces = JSONObject()
                val ifaceEnum = NetworkInterface.getNetworkInterfaces()
                while (ifaceEnum.hasMoreElements()) {
                    val iface = ifaceEnum.nextElement()
                    val addresses = iface.inetAddresses
                    if (!addresses.hasMoreElements()) continue
                    val key = iface.displayName
                    while (addresses.hasMoreElements()) {
                        val address = addresses.nextElement() as InetAddress
                        val jsonAddress = JSONObject()
                        // canonicalHostName may do a reverse name lookup for each address.
                        jsonAddress.put("hostname", address.canonicalHostName)
                        jsonAddress.put("addr", address.hostAddress)
                        ifaces.put(key, jsonAddress)
                    }
                }
                ifaces
            } catch (e: Exception) {
                // Any enumeration failure drops all interfaces, not just the failing one.
                JSONObject()
            }

            payload.put("interfaces", interfaces)
        }
    }

    /**
     * JSON form, immediacy and enablement are delegated to shared helpers, passing this event.
     */
    override fun toJson(): JSONObject = CollectorSupport.withSiteId(this)

    override fun isImmediate(): Boolean = CollectorSupport.isDuplicate(this)

    override fun isEnabled(): Boolean = EventCache.store(this)
}
