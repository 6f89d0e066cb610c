/*
 * Adds DeviceInfo build details to a JSON object the caller supplies, under the romBuildInfo key,
 * and only when the owner's current feature flags allow that key.
 */
package com.aldabex.mobile.fortersdk

import org.json.JSONObject

internal class RomBuildInfoLambda(private val owner: BaseEvent, private val json: JSONObject) {

    suspend operator fun invoke() {
        owner.featureFlags.value.run {
            if (isEventAllowed("romBuildInfo")) {
                json.put(
                    "romBuildInfo",
                    DeviceInfo.getBuildInfo(),
                )
            }
        }
    }
}
