/*
 * Holds an untyped list of values as a certificate chain.
 */
package com.aldabex.mobile.auth

internal data class CertificateChain(
    val value: List<Any>,
)
