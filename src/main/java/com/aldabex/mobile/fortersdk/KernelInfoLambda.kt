/*
 * Adds DeviceInfo kernel details to a JSON object the caller supplies, under the kernelInfo key.
 * It does so only when the owner's current feature flags allow that key.
 */
package com.aldabex.mobile.fortersdk

import org.json.JSONObject

internal class KernelInfoLambda(private val owner: BaseEvent, private val json: JSONObject) {

    suspend operator fun invoke() {
        owner.featureFlags.value.run {
            if (isEventAllowed("kernelInfo")) {
                json.put(
                    "kernelInfo",
                    DeviceInfo.getKernelInfo(),
                )
            }
        }
    }
}
