/*
 * Wraps the socket factory of a given SSLContext so that every socket it creates is limited to TLS
 * 1.2 and 1.3 and to an approved list of cipher suites. The delegating base class creates each
 * socket, then passes it to configureSocket before returning it.
 */
package com.aldabex.mobile.common.network

import com.aldabex.mobile.common.SDKLogger
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket

internal class ModernSSLSocketFactory(sslContext: SSLContext) : DelegatingSSLSocketFactory(sslContext.socketFactory) {

    companion object {
        private val MODERN_TLS_VERSIONS = arrayOf("TLSv1.2", "TLSv1.3")
        private val APPROVED_CIPHER_SUITES = arrayOf(
            "TLS_AES_128_GCM_SHA256",
            "TLS_AES_256_GCM_SHA384",
            "TLS_CHACHA20_POLY1305_SHA256",
            "TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256",
            "TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256",
            "TLS_ECDHE_ECDSA_WITH_AES_256_GCM_SHA384",
            "TLS_ECDHE_RSA_WITH_AES_256_GCM_SHA384",
            "TLS_ECDHE_ECDSA_WITH_CHACHA20_POLY1305_SHA256",
            "TLS_ECDHE_RSA_WITH_CHACHA20_POLY1305_SHA256",
            "TLS_ECDHE_RSA_WITH_AES_128_CBC_SHA",
            "TLS_ECDHE_RSA_WITH_AES_256_CBC_SHA",
            "TLS_RSA_WITH_AES_128_GCM_SHA256",
            "TLS_RSA_WITH_AES_256_GCM_SHA384",
            "TLS_RSA_WITH_AES_128_CBC_SHA",
            "TLS_RSA_WITH_AES_256_CBC_SHA"
            )

    }

    /**
     * Keeps only the supported protocols and suites that appear in the lists above, in the
     * socket's own order. For example, if the socket supports TLSv1, TLSv1.1 and TLSv1.2, only
     * TLSv1.2 is enabled.
     */
    override fun configureSocket(sslSocket: SSLSocket): SSLSocket {
        try {
            // Only restrict when the socket supports at least one of them; otherwise keep the defaults
            sslSocket.supportedProtocols.filter { it in MODERN_TLS_VERSIONS }.toTypedArray()
                .takeIf { it.isNotEmpty() }
                ?.let { sslSocket.enabledProtocols = it }

            // Cipher suites follow the same rule: if none overlap, the socket keeps its default
            // suites.
            sslSocket.supportedCipherSuites.filter { it in APPROVED_CIPHER_SUITES }.toTypedArray()
                .takeIf {
                    it.isNotEmpty()
                }?.let { sslSocket.enabledCipherSuites = it }
        } catch (error: Throwable) {
            // Errors are logged and the socket is still returned, keeping any settings applied
            // before the failure.
            SDKLogger.e("SSLSocketFactory", "Failed to configure socket", error, true)
        }
        return sslSocket
    }
}
