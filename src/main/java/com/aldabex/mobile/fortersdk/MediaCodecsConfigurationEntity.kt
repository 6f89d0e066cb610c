/*
 * Holds four nullable flags describing one media codec configuration.
 */
package com.aldabex.mobile.fortersdk

internal data class MediaCodecsConfigurationEntity(
    val isVendor: Boolean?,
    val isHardwareAccelerated: Boolean?,
    val isSoftwareOnly: Boolean?,
    val isEncoder: Boolean?,
)
