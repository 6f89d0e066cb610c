package com.aldabex.mobile.fortersdk

import android.app.AppOpsManager
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.os.Build
import android.provider.Settings
import java.io.File
import org.json.JSONObject

/**
 * Reads the kernel's socket tables (/proc/net/<protocol>): how many sockets there are, how many
 * listen, and which local ports listen; with checkConnection also the remote addresses of the
 * established ones that the allow list names.
 */
object NetstatProbe {
    @JvmField
    val allowList = ArrayList<String>()

    private const val LISTEN = "0A"
    private const val ESTABLISHED = "01"

    @JvmStatic
    fun probe(context: Context, protocol: String, checkConnection: Boolean): JSONObject {
        val rows = File("/proc/net/$protocol").readLines().drop(1).map { it.trim().split(Regex("\\s+")) }.filter { it.size > 3 }
        val listening = rows.filter { it[3] == LISTEN }
        val result = JSONObject()
            .put("count", rows.size)
            .put("listening", listening.size)
            .put("ports", listening.map { it[1].substringAfterLast(':').toInt(16) }.distinct().sorted().joinToString(","))
        if (checkConnection) {
            val remote = rows.filter { it[3] == ESTABLISHED }.map { it[2] }.filter { address -> allowList.any { address.contains(it, ignoreCase = true) } }
            result.put("connections", remote.size)
        }
        return result
    }
}

/**
 * Looks for the given strings in this process's memory map (/proc/self/maps), as a hooking
 * framework shows there, and puts each with whether it was found.
 */
class RuntimeIntegrityScan(private val event: BaseEvent, private val mapsToScan: Array<String>) {
    fun scan() {
        if (mapsToScan.isEmpty()) return
        val maps = runCatching { File("/proc/self/maps").readText() }.getOrDefault("")
        val found = JSONObject()
        for (name in mapsToScan) {
            found.put(name, maps.contains(name))
        }
        event.properties.put("maps", found)
    }
}

/** Signs that the device's location may be faked. */
object MockLocationDetector {
    @JvmStatic
    fun isMockLocation(location: Location): Boolean =
        if (Build.VERSION.SDK_INT >= 31) location.isMock else @Suppress("DEPRECATION") location.isFromMockProvider

    /** Apps that ask for the mock-location permission; -1 when the packages can't be listed. */
    @JvmStatic
    fun countMockLocationApps(context: Context): Int = runCatching {
        context.packageManager.getInstalledPackages(PackageManager.GET_PERMISSIONS).count { info ->
            info.requestedPermissions?.contains("android.permission.ACCESS_MOCK_LOCATION") == true
        }
    }.getOrDefault(-1)

    /** Whether this app may mock locations, as "true"/"false", or "N/A" when that can't be told. */
    @JvmStatic
    fun isMockLocationAllowed(context: Context): String = runCatching {
        val appOps = context.getSystemService(AppOpsManager::class.java)
        val mode = appOps.unsafeCheckOpNoThrow(AppOpsManager.OPSTR_MOCK_LOCATION, android.os.Process.myUid(), context.packageName)
        (mode == AppOpsManager.MODE_ALLOWED).toString()
    }.getOrElse {
        @Suppress("DEPRECATION")
        runCatching { (Settings.Secure.getString(context.contentResolver, Settings.Secure.ALLOW_MOCK_LOCATION) == "1").toString() }.getOrDefault("N/A")
    }

    /** Whether a known hooking framework's classes are loaded in this process. */
    @JvmStatic
    fun isMockedHooked(): String = listOf("de.robv.android.xposed.XposedBridge", "com.saurik.substrate.MS").any { name ->
        runCatching { Class.forName(name) }.isSuccess
    }.toString()
}
