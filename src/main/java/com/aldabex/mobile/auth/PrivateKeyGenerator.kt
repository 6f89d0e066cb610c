/*
 * Rebuilds the embedded EC private key by decoding the PKCS#8 bytes held by
 * EmbeddedCertificateStore with the owner's ecKeyFactory.
 */
package com.aldabex.mobile.auth

import java.security.PrivateKey
import java.security.spec.PKCS8EncodedKeySpec

class PrivateKeyGenerator(private val owner: EmbeddedCertificateStore) : Function0<PrivateKey> {
    override fun invoke(): PrivateKey {
        val keySpec = PKCS8EncodedKeySpec(EmbeddedCertificateStore.privateKeyEncoded)
        val keyFactory = owner.ecKeyFactory
        return keyFactory.generatePrivate(keySpec)
    }
}
