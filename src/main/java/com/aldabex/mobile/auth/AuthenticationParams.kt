package com.aldabex.mobile.auth

/**
 * Who is authenticating: the mobile UID and site, the SDK version, and the subject fields of the
 * certificate request (none by default).
 */
data class AuthenticationParams(
    val userId: String,
    val siteId: String,
    val sdkVer: String,
    val commonName: String? = null,
    val countryName: String? = null,
    val email: String? = null,
    val stateOrProvince: String? = null,
    val localityName: String? = null,
    val organizationName: String? = null,
    val organizationUnitName: String? = null,
)
