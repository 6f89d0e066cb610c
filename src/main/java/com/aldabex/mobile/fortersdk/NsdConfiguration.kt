package com.aldabex.mobile.fortersdk

/**
 * Fields are stored as given, with no range or emptiness checks.
 */
data class NsdConfiguration(
    val servicesToMonitor: List<String>,
    val discoveryDuration: Long,
    val maxServicesToCollect: Int,
    val shouldLockMulticast: Boolean,
)
