package com.solletix.core.library.analytics

/**
 * The storefront configuration's Emarsys settings, as the Emarsys SDK extension needs them.
 */
data class EmarsysSDKConfig(
    val templateIdUC: String?,
    val merchantId: String?,
    val appCode: String?,
    val contactFieldId: Int?
)
