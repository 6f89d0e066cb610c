/*
 * Creates and removes attestation key material in the Android keystore. generateKeyPair makes a
 * P-256 signing key under a fixed alias, bound to an attestation challenge. After a failure it
 * retries with device-property attestation switched off. deleteAttestationKeys clears that alias
 * and a certificate alias.
 */
package com.aldabex.mobile.auth

import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import com.aldabex.mobile.common.SDKLogger
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.spec.ECGenParameterSpec

internal object AndroidKeyStore {
    
    val keyStore: KeyStore by lazy(KeyStoreInitializer)

    fun deleteAttestationKeys() {
        // Each alias is deleted in its own runCatching, so a failure on the first alias still lets
        // the second be tried, and no error reaches the caller.
        val keysToDeletion = arrayOf("m_aldabex_att_cert", "m_aldabex_att_kp")
        keysToDeletion.forEach { 
            runCatching {
                keyStore.deleteEntry(it)
            }
        }
    }

    fun generateKeyPair(
        challenge: ByteArray,
        attestDevice: Boolean,
        retries: Int
    ): KeyPair {
        
        return runCatching {
            val generator = KeyPairGenerator.getInstance(
                KeyProperties.KEY_ALGORITHM_EC,
                "AndroidKeyStore",
            )

            val spec = KeyGenParameterSpec.Builder(
                "m_aldabex_att_kp",
                KeyProperties.PURPOSE_SIGN or KeyProperties.PURPOSE_VERIFY,
            ).apply {
                setDigests(KeyProperties.DIGEST_SHA256)
                setAlgorithmParameterSpec(ECGenParameterSpec("secp256r1"))

                val os = Build.VERSION.SDK_INT

                setAttestationChallenge(challenge)

                // Device-property attestation is requested only when the caller asks for it and
                // the device runs API level 31 or later; older devices get a key attested without
                // it.
                if (attestDevice && os >= Build.VERSION_CODES.S) {
                    setDevicePropertiesAttestationIncluded(true)
                }
                
            }.build()
            generator.initialize(spec)
            generator.generateKeyPair()
        }.getOrElse { ex ->
            SDKLogger.e("FTRAndroidKeyStore", "Key generation failed: ${ex.message}")
            // With retries = 1, a failed first attempt is repeated once with attestDevice = false,
            // and a second failure rethrows that attempt's exception; zero or negative retries
            // rethrow at once.
            if (retries > 0) {
                // Retry without device properties attestation
                generateKeyPair(challenge, false, retries - 1) 
            } else {
                
                throw ex
            }
        }
    }
}
