/*
 * Writes the app version under "appVer" into the given payload only when the owner's current
 * feature flags allow "appVer"; otherwise the payload is left unchanged.
 */
package com.aldabex.mobile.fortersdk

import android.content.Context
import com.aldabex.mobile.common.FTRUtils
import org.json.JSONObject

//
// AppVersionFieldFiller
//

internal class AppVersionFieldFiller(
    private val context: Context,
    private val owner: AppActiveInfo,
    private val payload: JSONObject
) {
    suspend operator fun invoke() {
        if (owner.featureFlags.value.isEventAllowed("appVer")) {
            payload.put("appVer", FTRUtils.getAppVersion(context))
        }
    }
}
