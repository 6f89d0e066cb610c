/*
 * Hashes a string's default-charset bytes with MD5 and returns the digest as 32 lowercase,
 * zero-padded hex digits.
 */
package com.solletix.core.util

import java.math.BigInteger
import java.security.MessageDigest

class MD5Utils {
    companion object {
        @JvmStatic
        fun String.md5(): String {
            val md = MessageDigest.getInstance("MD5")
            return BigInteger(1, md.digest(toByteArray())).toString(16).padStart(32, '0')
        }
    }
}
