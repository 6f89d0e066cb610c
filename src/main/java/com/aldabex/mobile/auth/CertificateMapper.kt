package com.aldabex.mobile.auth

import java.security.cert.X509Certificate

/**
 * Java-style access to the certificate helpers.
 */
internal object CertificateMapper {
    fun isValid(certificate: X509Certificate): Boolean = certificate.isValid()

    fun toPem(certificate: X509Certificate): String = certificate.toPem()
}
