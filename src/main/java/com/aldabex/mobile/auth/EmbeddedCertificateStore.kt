package com.aldabex.mobile.auth

import android.content.Context
import java.io.File
import java.security.KeyFactory
import java.security.PrivateKey
import java.security.PublicKey
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.security.spec.X509EncodedKeySpec

/**
 * The key pair that ships with the SDK, for devices without a usable Android key store, and the
 * certificate issued for it, kept in a file. The keys and the client certificate are the vendor's
 * and stay placeholders (empty) here, so their use fails as the callers expect.
 */
class EmbeddedCertificateStore(private val context: Context) {
    val ecKeyFactory: KeyFactory by lazy(EcKeyFactoryProvider.instance)
    val privateKey: PrivateKey by lazy(PrivateKeyGenerator(this))
    val publicKey: PublicKey by lazy { ecKeyFactory.generatePublic(X509EncodedKeySpec(publicKeyEncoded)) }
    var cachedCertificate: X509Certificate? = null

    fun getCertificateFile(): File = File(context.noBackupFilesDir, "ftr_att_cert")

    fun loadCertificate(): X509Certificate? {
        cachedCertificate?.let { return it }
        val file = getCertificateFile()
        if (!file.exists()) return null
        return file.inputStream().use {
            CertificateFactory.getInstance("X.509").generateCertificate(it) as X509Certificate
        }.also { cachedCertificate = it }
    }

    fun saveCertificate(certificate: X509Certificate) {
        getCertificateFile().writeBytes(certificate.encoded)
        cachedCertificate = certificate
    }

    companion object {
        val privateKeyEncoded = ByteArray(0)
        val publicKeyEncoded = ByteArray(0)
        /** The PKCS12 client certificate for the attestation server's mutual TLS. */
        val clientCertificate = ByteArray(0)
    }
}

/**
 * One FTRKeyStore per process, over the embedded store of the application.
 */
class FTRKeyStoreProvider {
    @Synchronized
    fun getKeyStore(context: Context): com.aldabex.mobile.auth.keystores.FTRKeyStore =
        com.aldabex.mobile.auth.keystores.FTRKeyStore.instance
            ?: com.aldabex.mobile.auth.keystores.FTRKeyStore(EmbeddedCertificateStore(context.applicationContext))
                .also { com.aldabex.mobile.auth.keystores.FTRKeyStore.instance = it }
}

/**
 * Loads the Android key store; throws where the platform has none.
 */
internal object KeyStoreInitializer : () -> java.security.KeyStore {
    override fun invoke(): java.security.KeyStore =
        java.security.KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
}
