package com.lansano.otpublishers.headless.cmp.ui.datamodels

/** One vendor of a vendor list: its id, name and consent. */
data class VendorConsent(val id: String, val name: String, val consent: ConsentStatus)
