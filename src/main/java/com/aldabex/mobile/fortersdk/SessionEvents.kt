package com.aldabex.mobile.fortersdk

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import org.json.JSONArray

/** The event API as SessionTracker uses it: send through AldabexClient, flush its buffer. */
object EventApi {
    fun sendEvent(event: BaseEvent): Boolean = AldabexClient.instance.sendEventAsync(event)

    fun flush() = AldabexClient.instance.scheduleBufferFlush()
}

/** The app went to the background (app/track), with the time it did. */
class PauseEvent(private val startTime: Long) : BaseEvent(ApiEndpoint.TRACK) {
    override suspend fun collect(context: Context) {
        if (featureFlags.value.isEventAllowed("type")) properties.put("type", "PAUSE")
        if (featureFlags.value.isEventAllowed("startTime")) properties.put("startTime", startTime.toString())
    }
}

/** The app came back to the foreground (app/track), with the time it went to the background. */
class ResumeEvent(private val startTime: Long) : BaseEvent(ApiEndpoint.TRACK) {
    override suspend fun collect(context: Context) {
        if (featureFlags.value.isEventAllowed("type")) properties.put("type", "RESUME")
        if (featureFlags.value.isEventAllowed("startTime")) properties.put("startTime", startTime.toString())
    }
}

/**
 * The system properties that the app/sysint section lists under "keys" (app/sysint), each with its
 * value; nothing is sent without that section.
 */
class SystemIntegrityInfo : BaseEvent(ApiEndpoint.SYSTEM_INTEGRITY) {
    override fun requiresCollection(): Boolean = true

    override suspend fun collect(context: Context) {
        val keys = RemoteConfigUtils.getFeatureValue(keysOverride, "keys", JSONArray::class.java) ?: return
        for (i in 0 until keys.length()) {
            val key = keys.optString(i)
            if (key.isNotEmpty() && featureFlags.value.isEventAllowed(key)) {
                properties.put(key, ConfigReader.getProperty(key, ""))
            }
        }
    }
}

/** The kind of the active network: wifi, cellular, ethernet, vpn, other or none. */
object NetworkTypeUtils {
    @JvmStatic
    fun getNetworkType(context: Context): String {
        val manager = ServiceLocator.getSystemServiceOrNull(context, Context.CONNECTIVITY_SERVICE, ConnectivityManager::class.java)
        val capabilities = runCatching { manager?.getNetworkCapabilities(manager.activeNetwork) }.getOrNull() ?: return "none"
        return when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "wifi"
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "cellular"
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ethernet"
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) -> "vpn"
            else -> "other"
        }
    }
}
