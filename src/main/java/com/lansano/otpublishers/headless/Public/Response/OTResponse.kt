package com.lansano.otpublishers.headless.Public.Response

/** Outcome of a consent data request: its type ("success"/"error"), a code, a message and the data, if any. */
class OTResponse(val responseType: String, val responseCode: Int, val responseMessage: String, val responseData: String?) {
    override fun toString() = "OTResponse{type=$responseType, code=$responseCode, message=$responseMessage}"
}
