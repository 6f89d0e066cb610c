package com.aldabex.mobile.common.network

import android.util.Base64

class FTRDomainDecoder {
    companion object {
        private const val KEY = 40
        private const val MIN_ASCII = 32
        private const val MAX_ASCII = 126
    }

    private fun decryptChar(c: Char): Char {
        // Shifts down by KEY and wraps into 32..126. For example, code 50 gives 10, which becomes
        // 127 - 22 = 105.
        var n = c.code - KEY
        if (n < MIN_ASCII) {
            // Wrap around into the printable ASCII range
            n = 127 - (MIN_ASCII - n)
        }
        return n.toChar()
    }

    /**
     * Decode a Base64-encoded string through two layers: Base64, char shift (-40), Base64.
     */
    fun decodeRecord(encodedStr: String): String {
        // Step 1: Base64 decode
        val decodedBytes = Base64.decode(encodedStr, Base64.DEFAULT)
        // Malformed Base64 in either decode step throws IllegalArgumentException from
        // android.util.Base64.
        val decodedStr = String(decodedBytes, Charsets.UTF_8)

        // Step 2: Char shift (-40)
        val shifted = decodedStr.map { decryptChar(it) }

        // Step 3: Base64 decode again
        val finalBytes = Base64.decode(shifted.joinToString(""), Base64.DEFAULT)
        return String(finalBytes, Charsets.UTF_8)
    }
}
