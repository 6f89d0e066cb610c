package com.aldabex.mobile.fortersdk

/**
 * Entity object that represents a MediaCodecInfo.
 */
internal data class MediaCodecInfoEntity(
    val name: String,
    val isEncoder: Boolean,
    val isVendor: Boolean?,
    val isHardwareAccelerated: Boolean?,
    val isSoftwareOnly: Boolean?
)
