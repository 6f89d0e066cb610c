/*
 * Builds an NsdServiceRegistrar from the remote "app/nsd" rule section, and returns null when that
 * section is absent. Each setting falls back to a default when it is missing or cannot be parsed.
 */
package com.aldabex.mobile.fortersdk

import android.content.Context
import com.aldabex.mobile.common.ConnectivityDetector
import com.aldabex.mobile.common.toStringArray
import org.json.JSONArray
import java.util.concurrent.TimeUnit

object ServiceConfigFactory {

    fun create(context: Context): NsdServiceRegistrar? {
        val values = ConfigLookup.getSectionRules("app/nsd") ?: return null

        // A missing "services" entry yields an empty discovery list.
        val services = RemoteConfigUtils.getFeatureValue(
            values,
            "services",
            JSONArray::class.java
        )?.toStringArray() ?: emptyArray()

        // "dd" is in milliseconds; a value such as "abc" fails toLong and gives the default of
        // 30000.
        val discoveryDuration = RemoteConfigUtils.findFeature(values, "dd")
            ?.value?.let { runCatching { it.toLong() }.getOrNull() }
            ?: TimeUnit.SECONDS.toMillis(30)

        // Without "max", Int.MAX_VALUE is passed, so this config sets no count limit.
        val maxServices = RemoteConfigUtils.findFeature(values, "max")
            ?.value?.let { runCatching { it.toInt() }.getOrNull() } ?: Int.MAX_VALUE

        val shouldLockMulticast = RemoteConfigUtils.findFeature(values, "lockMc")
            ?.value?.let { runCatching { it.toBoolean() }.getOrNull() } ?: false

        return NsdServiceRegistrar(
            context,
            NsdConfiguration(
                servicesToDiscover = services.toList(),
                discoveryDuration = discoveryDuration,
                maxServicesToDiscover = maxServices,
                shouldLockMulticast = shouldLockMulticast
            ),
            ConnectivityDetector
        )
    }
}
