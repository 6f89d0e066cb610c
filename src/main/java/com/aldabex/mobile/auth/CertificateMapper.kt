/*
 * Converts an X.509 certificate to PEM text and checks it against the current time.
 */
package com.aldabex.mobile.auth

import java.security.cert.X509Certificate

internal fun X509Certificate.toPem(): String {
    val rawData = encoded
    val b64Data = android.util.Base64.encodeToString(rawData, android.util.Base64.DEFAULT)
    // No newline is added before the END line because Base64.DEFAULT output already ends with one.
    return "-----BEGIN CERTIFICATE-----\n$b64Data-----END CERTIFICATE-----"
}

internal fun X509Certificate.isValid(): Boolean {
    // checkValidity throws when the current time falls outside the validity period, and any
    // Throwable here yields false.
    return try {
        checkValidity()
        true
    } catch (ex: Throwable) {
        false
    }
}
