package com.lansano.otpublishers.headless.cmp.api

import android.content.Context
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Internal.Preferences.PreferenceProvider
import com.lansano.otpublishers.headless.Internal.authenticatedconsent.AuthenticatedConsentFlowStatusData
import com.lansano.otpublishers.headless.Public.OTCallback
import com.lansano.otpublishers.headless.Public.Response.OTResponse

/**
 * Logs consent events (such as SYNC_PROFILE, the device's consent synced to the signed-in
 * profile). The ad consent logging service is not rebuilt: the event is kept in the CMP store
 * (OT_CMP_SDK_LAST_SYNCED_TIME, the synced consent's time) and written to the log.
 */
class GoogleAdConsentLogger(private val context: Context) {
    fun logEvent(event: String, source: String, consent: AuthenticatedConsentFlowStatusData?, isSync: Boolean, callback: OTCallback?) {
        if (isSync && consent != null) {
            PreferenceProvider(context, ".OT_CMP_DEFAULT_USER").getSharedPreferences().edit()
                .putLong("OT_CMP_SDK_LAST_SYNCED_TIME", consent.timeStamp).apply()
        }
        OTLogger.logDebug("OTCMP", "$event from $source: ${consent?.otConsentStr}")
        callback?.onSuccess(OTResponse("success", 200, event, consent?.otConsentStr))
    }
}
