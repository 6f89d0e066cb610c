package com.lansano.otpublishers.headless.cmp.api

import android.util.Log
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Public.OTCallback
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.Public.Response.OTResponse
import org.json.JSONObject

/**
 * Answer of a consent data request: the SDK keeps the data where the screens read it, then the
 * caller's callback hears of it.
 */
class PcDataCallback(
    private val request: PcApiRequest,
    private val environment: String,
    private val sdk: OTPublishersHeadlessSDK?,
    private val callback: OTCallback
) {
    fun onResponse(sections: Map<String, JSONObject>) {
        (sdk ?: OTPublishersHeadlessSDK(request.context)).storeConsentData(
            sections.getValue("banner"), sections.getValue("preference-center"), sections.getValue("vendor-list")
        )
        OTLogger.log("OTCMP", Log.DEBUG, "consent data of $environment stored")
        callback.onSuccess(OTResponse("success", 200, "consent data loaded", null))
    }

    fun onError(error: Throwable) {
        OTLogger.logError("OTCMP", "consent data of $environment not loaded: $error")
        callback.onFailure(OTResponse("error", 0, error.toString(), null))
    }
}
