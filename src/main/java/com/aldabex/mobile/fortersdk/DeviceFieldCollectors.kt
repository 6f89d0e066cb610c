package com.aldabex.mobile.fortersdk

import android.content.Context
import android.os.Environment
import android.os.SystemClock
import org.json.JSONObject
import kotlin.math.hypot

/*
 * The app/active field collectors that DeviceInfoCollector runs and that the tree lacked: each
 * writes its key when the app/active feature allows it, from the platform probes in DeviceInfo.
 */

internal class AppInfoCollector(private val context: Context, private val event: AppActiveInfo, private val json: JSONObject) {
    fun invoke() {
        if (event.featureFlags.value.isEventAllowed("appInfo")) {
            json.put("appInfo", DeviceInfoUtils.getPackageInfoJson(context, event.featureFlags.value))
        }
    }
}

internal class DeviceUptimeCollector(private val event: AppActiveInfo, private val json: JSONObject) {
    fun invoke() {
        if (event.featureFlags.value.isEventAllowed("deviceUptime")) {
            json.put("deviceUptime", SystemClock.elapsedRealtime().toString())
        }
    }
}

/** The time the device spent asleep since boot: elapsed real time less uptime. */
internal class DeviceSleepTimeCollector(private val event: AppActiveInfo, private val json: JSONObject) {
    fun invoke() {
        if (event.featureFlags.value.isEventAllowed("deviceSleepTime")) {
            json.put("deviceSleepTime", (SystemClock.elapsedRealtime() - SystemClock.uptimeMillis()).toString())
        }
    }
}

/** The diagonal of the real display in inches, one decimal. */
internal class DisplaySizeAdder(private val context: Context, private val event: AppActiveInfo, private val json: JSONObject) {
    fun invoke() {
        if (event.featureFlags.value.isEventAllowed("displaySize")) {
            val metrics = DeviceInfo.getRealDisplayMetrics(context) ?: return
            val inches = hypot(metrics.widthPixels / metrics.xdpi.toDouble(), metrics.heightPixels / metrics.ydpi.toDouble())
            json.put("displaySize", String.format(java.util.Locale.ENGLISH, "%.1f", inches))
        }
    }
}

internal class UiModeAdder(private val context: Context, private val event: AppActiveInfo, private val json: JSONObject) {
    fun invoke() {
        if (event.featureFlags.value.isEventAllowed("uiMode")) {
            json.put("uiMode", DeviceInfo.getUiModeName(context))
        }
    }
}

internal class AvailableStorageCollector(private val event: AppActiveInfo, private val json: JSONObject) {
    fun invoke() {
        if (event.featureFlags.value.isEventAllowed("availableStorageCapacity")) {
            json.put("availableStorageCapacity", DeviceInfo.getAvailableBytes(Environment.getDataDirectory().path).toString())
        }
    }
}

internal class TotalStorageCollector(private val event: AppActiveInfo, private val json: JSONObject) {
    fun invoke() {
        if (event.featureFlags.value.isEventAllowed("totalStorageCapacity")) {
            json.put("totalStorageCapacity", DeviceInfo.getTotalBytes(Environment.getDataDirectory().path).toString())
        }
    }
}

/** Available and total bytes of the external storage, when the device has one. */
internal class ExtStorageCollector(private val context: Context, private val event: AppActiveInfo, private val json: JSONObject) {
    fun invoke() {
        val path = DeviceInfo.getExternalStoragePath(context) ?: return
        if (event.featureFlags.value.isEventAllowed("availableExtStorageCapacity")) {
            json.put("availableExtStorageCapacity", DeviceInfo.getAvailableBytes(path).toString())
        }
        if (event.featureFlags.value.isEventAllowed("totalExtStorageCapacity")) {
            json.put("totalExtStorageCapacity", DeviceInfo.getTotalBytes(path).toString())
        }
    }
}

/** The installed-apps report, when the remote configuration has its section. */
internal class ApplicationsInfoCollector(private val context: Context, private val json: JSONObject) {
    fun invoke() {
        InstalledAppsReporter.buildUserAppsInfo(context)?.let { json.put("applications", it) }
    }
}

/** The system features that the remote configuration names. */
internal class SystemFeaturesCollector(private val context: Context, private val json: JSONObject) {
    fun invoke() {
        SystemFeatureCollector.collectSystemFeatures(context)?.let { json.put("sysFeatures", it) }
    }
}

internal class ManufacturerFeaturesCollector(private val context: Context, private val event: AppActiveInfo, private val json: JSONObject) {
    fun invoke() {
        if (event.featureFlags.value.isEventAllowed("brandFeature")) {
            json.put("brandFeature", DeviceInfo.hasBrandFeature(context))
        }
    }
}
