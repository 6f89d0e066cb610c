package com.aldabex.mobile.auth

import java.security.Signature

/**
 * Signs event bodies with the attested key.
 */
class FTRDataSignature(private val signature: Signature) {
    fun sign(data: ByteArray): ByteArray? = runCatching {
        signature.update(data)
        signature.sign()
    }.getOrNull()
}
