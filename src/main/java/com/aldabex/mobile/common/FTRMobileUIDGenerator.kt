package com.aldabex.mobile.common

import android.content.Context
import android.provider.Settings
import android.telephony.TelephonyManager
import java.util.UUID
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking

/**
 * Class to get legacy device identifiers like ANDROID ID and IMEI
 */
object FTRMobileUIDGenerator {

    /**
     * Gets a unique installation ID for this app installation.
     * This value is created once from a UUID and stored in SharedPreferences.
     */
    internal fun getOrCreateInstallationGuid(context: Context): String? {
        return runCatching {
            val prefs = context.getSharedPreferences("aldabex_sdk_prefs", Context.MODE_PRIVATE)
            // The first call stores a random UUID and later calls return it. The value stays fixed
            // while app data is kept.
            prefs.getString("installation_guid", null) ?: UUID.randomUUID().toString().also {
                prefs.edit().putString("installation_guid", it).apply()
            }
        }.getOrNull()
    }

    /**
     * Get a unique device ID.
     * Returns null if failed to get a value.
     */
    internal fun getAndroidId(context: Context): String? {
        return runCatching {
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        }.getOrNull()
    }

    /**
     * Get a unique IMEI value from the device.
     * Returns NULL if this value is not available on this device.
     */
    internal fun getImei(context: Context): String? {
        return runCatching {
            // A missing permission or any other thrown error becomes null.
            val deviceDetailsProvider = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
            deviceDetailsProvider?.imei
        }.getOrNull()
    }

    /**
     * Runs suspended subroutine to generate all identifiers.
     *
     * @return String of identifiers
     */
    @JvmStatic
    fun generate(context: Context, coroutineScope: CoroutineScope): String {
        return runCatching {
            // Blocks the calling thread until the block completes, running in the scope's context.
            runBlocking(coroutineScope.coroutineContext) {
                // Concatenates the installation GUID, the Android ID, its SHA-1 hash and the SHA-1 hash of the IMEI
                buildString {
                    // Null parts append nothing and parts have no delimiter, so the length varies
                    // by device.
                    listOf(
                        getOrCreateInstallationGuid(context),
                        getAndroidId(context),
                        getAndroidId(context)?.let { FTRUtils.getSHA1Hash(it) },
                        getImei(context)?.let { FTRUtils.getSHA1Hash(it) },
                    ).forEach { id ->
                        append(id.orEmpty())
                    }
                }
            }
        }.getOrElse {
            // The fallback is a constant, so it is identical on every device.
            SDKLogger.e("FTRMobileUIDGenerator", "runBlocking failed or interrupted", it, true)
            "9".plus(FTRUtils.getSHA1Hash("failure"))
        }
    }
}
