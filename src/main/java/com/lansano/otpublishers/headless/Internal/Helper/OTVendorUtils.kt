package com.lansano.otpublishers.headless.Internal.Helper

import java.util.concurrent.ConcurrentHashMap

/** Vendor consent the user changed on the vendor list screens, by list type and vendor id, until it is saved. */
class OTVendorUtils {
    private val choices = ConcurrentHashMap<String, Int>()

    fun updateVendorConsent(type: String, vendorId: String, consent: Boolean) {
        choices["$type:$vendorId"] = if (consent) 1 else 0
    }

    /** The user's unsaved choice for the vendor, else its saved status. */
    fun getVendorConsent(type: String, vendorId: String, savedStatus: Int): Int = choices["$type:$vendorId"] ?: savedStatus

    fun clear() = choices.clear()
}
