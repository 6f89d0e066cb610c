/*
 * Opens HTTPS connections wrapped by Firebase Performance and New Relic instrumentation, and
 * applies the shared SSL socket factory when one is available. It also sets a JSON content type
 * and enables input. get and post then apply caller headers, and post also switches to POST with
 * output enabled. Each connection is returned before any request is sent, so callers write the
 * body and read the response.
 */
package com.aldabex.mobile.common.network

import com.aldabex.mobile.common.SDKLogger
import com.aldabex.mobile.common.SslSocketFactoryProvider
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.URLConnectionInstrumentation
import java.io.IOException
import java.net.URL
import java.net.URLConnection
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSocketFactory

/**
 * The basic connection factory
 *
 * Provides basic connection creation utilities for HTTPS
 */
@Instrumented
open class BaseConnectionFactory {

    companion object {
        private const val TAG = "ConnectionFactory"
    }

    /**
     * Fetched once per factory, on first use; a null result leaves the connection's default socket
     * factory in place.
     */
    private val defaultSslFactory: SSLSocketFactory? by lazy {
        SslSocketFactoryProvider.getInstance()
    }

    private fun setConnectionAttributesFromMap(
        connection: HttpsURLConnection,
        properties: Map<String, String>?
    ) {
        if (properties == null) return

        // The first header that throws is logged and stops the loop, so later headers are skipped
        // and the caller still receives the connection.
        try {
            properties.forEach { (key, value) ->
                connection.setRequestProperty(key, value)
            }
        } catch (e: Throwable) {
            SDKLogger.e(TAG, "Failed setting request property", e)
        }
    }

    open fun openConnection(url: String): HttpsURLConnection {
        val connection = with(URL(url).openConnection()) {
            FirebasePerfUrlConnection.instrument(
                URLConnectionInstrumentation.openConnection(this)
            )
        } as URLConnection
        if (connection !is HttpsURLConnection) {
            throw IOException("The server URL must use HTTPS protocol")
        }

        defaultSslFactory?.let {
            connection.sslSocketFactory = it
        }

        // Set before the caller headers, so a Content-Type entry in the headers map overrides it.
        connection.setRequestProperty(
            "Content-Type",
            "application/json; charset=utf-8"
        )
        connection.doInput = true

        return connection
    }

    /**
     * Generate a GET [HttpsURLConnection]
     */
    fun get(url: String): HttpsURLConnection {
        return get(url, null)
    }

    /**
     * Generate a GET [HttpsURLConnection]
     */
    fun get(
        url: String,
        headers: Map<String, String>? = null
    ): HttpsURLConnection {
        val connection = openConnection(url)

        setConnectionAttributesFromMap(connection, headers)

        return connection
    }

    /**
     * Headers go on before the method changes, and doOutput lets the caller write a request body.
     */
    open fun post(url: String, headers: Map<String, String>?): HttpsURLConnection {
        val connection = openConnection(url)

        setConnectionAttributesFromMap(connection, headers)

        connection.requestMethod = "POST"
        connection.doOutput = true

        return connection
    }

    /**
     * Generate a POST [HttpsURLConnection]
     */
    fun post(url: String): HttpsURLConnection {
        return post(url, null)
    }
}
