package com.lansano.otpublishers.headless.Public.OTUIDisplayReason

/** Why a consent screen was shown, as a code and its message. */
class OTUIDisplayReason(val responseCode: Int, val responseMessage: String) {
    override fun toString() = "OTUIDisplayReason{$responseCode: $responseMessage}"

    companion object {
        @JvmStatic
        fun getResponseMessage(code: Int): String = when (code) {
            210 -> "Preference Center shown: its data was not available"
            else -> ""
        }
    }
}
