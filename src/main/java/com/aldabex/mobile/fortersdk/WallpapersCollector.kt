package com.aldabex.mobile.fortersdk

import android.content.Context
import org.json.JSONObject

/**
 * Collects information about wallpapers.
 * @param event: [AppActiveInfo] event object. used to determine if the collector is enabled or not
 * @param output: [JSONObject] to write data into.
 */
internal class WallpapersCollector(
    val event: AppActiveInfo,
    val output: JSONObject,
    val appContext: Context
) {

    operator fun invoke() {
        // When the flag is off nothing is written, so output has no "wallpapers" key.
        if (event.featureFlags.value.isEventAllowed("wallpapers"))
            output.put(
                "wallpapers", DeviceInfo.getWallpaperInfo(
                    appContext
                )
            )
    }
}
