/*
 * Builds and caches a TLS SSLContext whose key managers present the client certificate, supplied
 * as PKCS12 bytes, for mutual TLS. configure unscrambles the keystore password, loads the
 * keystore, initialises a key manager factory with the same password, then creates and initialises
 * the context. Any failure is logged and configure returns null.
 */
package com.aldabex.mobile.common.network

import com.aldabex.mobile.common.SDKLogger
import java.io.ByteArrayInputStream
import java.security.KeyStore
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext

class MTLSConfigurator(private val clientCertificate: ByteArray) {

    companion object {
        const val TAG = "MTLSConfigurator"
    }

    private var sslContext: SSLContext? = null

    // Keystore password, stored XOR-scrambled with [key]
    private val scrambledKey = intArrayOf(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0)
    private val key = "PLACEHOLDER_KEY"

    /**
     * Unscrambles by XOR-ing each element with the key character at the same index, wrapping
     * around the key with i % key.size.
     */
    private fun IntArray.xor(key: CharArray): CharArray =
        CharArray(size) { i -> (this[i] xor key[i % key.size].toInt()).toChar() }

    fun configure(): SSLContext? {
        return try {
            // A context built by an earlier call is reused instead of reloading the keystore.
            if (sslContext != null) {
                return sslContext
            }
            val keyStore = KeyStore.getInstance("PKCS12")
            val password = scrambledKey.xor(key.toCharArray())
            keyStore.load(ByteArrayInputStream(clientCertificate), password)

            val keyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
            keyManagerFactory.init(keyStore, password)

            sslContext = SSLContext.getInstance("TLS")
            sslContext?.init(keyManagerFactory.keyManagers, null, null)
            sslContext
        } catch (err: Throwable) {
            SDKLogger.e(TAG, "Failed init SSLContext", err)
            return null
        }
    }
}
