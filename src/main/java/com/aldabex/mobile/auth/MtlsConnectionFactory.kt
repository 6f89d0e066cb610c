/*
 * Opens HTTPS connections that use a mutual-TLS context when one is available.
 */
package com.aldabex.mobile.auth

import com.aldabex.mobile.common.network.BaseConnectionFactory
import com.aldabex.mobile.common.network.MTLSConfigurator
import com.aldabex.mobile.common.network.ModernSSLSocketFactory
import javax.net.ssl.HttpsURLConnection

class MtlsConnectionFactory(
    val mtlsConfigurator: MTLSConfigurator
) : BaseConnectionFactory() {

    override fun openConnection(url: String): HttpsURLConnection {
        val connection = super.openConnection(url)
        // configure is called again for every connection; when it returns null, the connection
        // keeps the socket factory the base class gave it.
        val sslCtx = mtlsConfigurator.configure()

        if (sslCtx != null) {
            connection.sslSocketFactory = ModernSSLSocketFactory(sslCtx)
        }

        return connection
    }
}
