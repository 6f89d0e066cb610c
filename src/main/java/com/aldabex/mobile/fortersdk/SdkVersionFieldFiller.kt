/*
 * Writes SdkVersionInfo's version under "sdkVer" into the given payload only when the owner's
 * current feature flags allow that key.
 */
package com.aldabex.mobile.fortersdk

import org.json.JSONObject

//
// SdkVersionFieldFiller
//

internal class SdkVersionFieldFiller(
    private val owner: AppActiveInfo,
    private val payload: JSONObject
) {
    suspend operator fun invoke() {
        if (owner.featureFlags.value.isEventAllowed("sdkVer")) {
            payload.put("sdkVer", SdkVersionInfo.getSdkVersion())
        }
    }
}
