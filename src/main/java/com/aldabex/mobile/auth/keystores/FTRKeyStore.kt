/*
 * Chooses between the Android key store and an embedded key pair for attestation keys,
 * certificates and signing. The useEmbeddedStore flag is set below API 23, after a failure in key
 * generation or certificate storage, and when getCertificate finds an embedded certificate. No
 * code here resets it. generateKeyPair and storeCertificate follow the flag. createSignature and
 * getCertificate try the embedded certificate first and then fall back to the Android key store.
 */
package com.aldabex.mobile.auth.keystores

import android.content.Context
import com.aldabex.mobile.auth.AndroidKeyStore
import com.aldabex.mobile.auth.CertificateChain
import com.aldabex.mobile.auth.toPem
import com.aldabex.mobile.auth.EmbeddedCertificateStore
import com.aldabex.mobile.auth.FTRKeyStoreProvider
import com.aldabex.mobile.common.BuildUtils
import java.security.InvalidKeyException
import java.security.KeyPair
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.PrivateKey
import java.security.Signature
import java.security.UnrecoverableKeyException
import java.security.cert.CertificateException
import java.security.cert.X509Certificate

class FTRKeyStore(private val embeddedKeyStore: EmbeddedCertificateStore) {
  private val androidKeyStore: AndroidKeyStore = AndroidKeyStore
  private var useEmbeddedStore = false

  /**
   * Returns the attestation key pair: from the Android key store on API 23 and above, otherwise the embedded
   * key pair. Once the embedded store is in use, or after a failure, the embedded key pair is used.
   */
  fun generateKeyPair(attestationChallenge: ByteArray): KeyPair {
    return try {
      if (useEmbeddedStore) {
        createStandardKeyPair()
      } else if (BuildUtils.runningOSVersion() >= 23) {
        androidKeyStore.generateKeyPair(attestationChallenge, true, 2)
      } else {
        useEmbeddedStore = true
        createStandardKeyPair()
      }
    } catch (t: Throwable) {
      // The flag is set before rethrowing, so the next generateKeyPair call returns the embedded
      // key pair.
      useEmbeddedStore = true
      throw t
    }
  }

  fun cleanup() {
    try {
      // Deletes the saved embedded certificate file and clears the cached copy, swallowing any
      // failure. The Android key store attestation keys are then deleted in any case.
      runCatching {
        if (embeddedKeyStore.getCertificateFile().exists()) embeddedKeyStore.getCertificateFile().delete()
      }
      embeddedKeyStore.cachedCertificate = null
    }
    // ignore exceptions
    catch (e: Throwable) {
    }

    runCatching (AndroidKeyStore::deleteAttestationKeys)
  }

  @Throws(KeyStoreException::class, NoSuchAlgorithmException::class, UnrecoverableKeyException::class, InvalidKeyException::class)
  fun createSignature(): Signature? = try {
    // The embedded private key is chosen only when an embedded certificate loads. Otherwise the
    // key under STORED_KEY_PAIR_ALIAS is tried, and any exception returns null.
    val signingKey = embeddedKeyStore.loadCertificate()
      ?.run { embeddedKeyStore.privateKey }
      ?: androidKeyStore.keyStore.getKey(STORED_KEY_PAIR_ALIAS, null) as? PrivateKey
    signingKey?.run {
      Signature.getInstance("SHA256withECDSA")
        .apply { initSign(this@run) }
    }
  }
  catch (e: Throwable) {
    null
  }

  fun storeCertificate(certificate: X509Certificate) {
    if (useEmbeddedStore) {
      embeddedKeyStore.saveCertificate(certificate)
    }
    else try {
      androidKeyStore.keyStore.setCertificateEntry(ATTESTATION_CERT_ALIAS, certificate)
    } catch (t: Throwable) {
      // After a failure, the next call saves the certificate to the embedded store instead.
      useEmbeddedStore = true
      throw t
    }
  }

  @Throws(CertificateException::class, KeyStoreException::class)
  fun getCertificate(): X509Certificate? {
    var cert = embeddedKeyStore.loadCertificate()
    if (cert != null) {
      // Finding an embedded certificate switches this instance to the embedded store.
      useEmbeddedStore = true
    } else {
      cert = androidKeyStore.keyStore.getCertificate(ATTESTATION_CERT_ALIAS) as? X509Certificate
    }
    return cert
  }

  internal fun loadCertificateChain(): CertificateChain? = try {
    // Converts each X509 entry in the stored key pair's chain to PEM. A missing chain or any other
    // error returns null.
    CertificateChain(
      androidKeyStore.keyStore.getCertificateChain(STORED_KEY_PAIR_ALIAS)
        .filterIsInstance<X509Certificate>()
        .map { it.toPem() }
    )
  }
    catch (e: Throwable) {
      null
    }

  private fun createStandardKeyPair() = KeyPair(embeddedKeyStore.publicKey, embeddedKeyStore.privateKey)

  companion object {
    private const val STORED_KEY_PAIR_ALIAS = "m_aldabex_att_kp"
    private const val ATTESTATION_CERT_ALIAS = "m_aldabex_att_cert"

    @JvmField @Volatile var instance: FTRKeyStore? = null
    private val holder = FTRKeyStoreProvider()

    @JvmStatic
    fun getInstance(context: Context): FTRKeyStore =
      holder.getKeyStore(context)
  }
}
