/*
 * Writes the device's CPU count, as a string, into a shared JSONObject, but only when the
 * "cpuCount" feature flag allows that event.
 */
package com.aldabex.mobile.fortersdk

import java.io.File
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

internal class CpuCountCollector(
    private val holder: AppActiveInfo,
    private val json: JSONObject
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        if (holder.featureFlags.value.isEventAllowed("cpuCount")) {
            val cpuCount = try {
                // Counts entries in the sysfs CPU directory whose names match cpu[0-9]+ (cpu0 to
                // cpu7 gives 8); a null listing or any thrown error falls back to 1.
                File("/sys/devices/system/cpu/").listFiles(
                    PatternFileFilter(
                        Pattern.compile("cpu[0-9]+")
                    )
                )?.size ?: 1
            } catch (error: Throwable) {
                1
            }
            json.put("cpuCount", cpuCount.toString())
        }
    }
}
