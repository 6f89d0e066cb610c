package com.aldabex.mobile.common

/**
 * LZ-based string compression, in the variant whose output is safe in a URI component (the
 * lz-string format that the event API reads for compressed events).
 */
object LZString {
    private const val URI_ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+-$"

    @JvmStatic
    fun compressToEncodedURIComponent(input: String?): String {
        if (input == null) return ""
        return compress(input, 6) { URI_ALPHABET[it] }
    }

    private class BitWriter(private val bitsPerChar: Int, private val charFor: (Int) -> Char) {
        val out = StringBuilder()
        private var value = 0
        private var position = 0

        fun write(bits: Int, count: Int) {
            var data = bits
            repeat(count) {
                value = (value shl 1) or (data and 1)
                data = data shr 1
                if (++position == bitsPerChar) {
                    out.append(charFor(value))
                    position = 0
                    value = 0
                }
            }
        }

        fun finish(): String {
            while (true) {
                value = value shl 1
                if (++position == bitsPerChar) {
                    out.append(charFor(value))
                    return out.toString()
                }
            }
        }
    }

    private fun compress(input: String, bitsPerChar: Int, charFor: (Int) -> Char): String {
        val dictionary = HashMap<String, Int>()
        val pending = HashSet<String>()
        val writer = BitWriter(bitsPerChar, charFor)
        var w = ""
        var enlargeIn = 2
        var dictSize = 3
        var numBits = 2

        fun afterCode() {
            if (--enlargeIn == 0) {
                enlargeIn = 1 shl numBits
                numBits++
            }
        }

        fun emit(word: String) {
            if (word in pending) {
                val code = word[0].code
                if (code < 256) {
                    writer.write(0, numBits)
                    writer.write(code, 8)
                } else {
                    writer.write(1, numBits)
                    writer.write(code, 16)
                }
                afterCode()
                pending.remove(word)
            } else {
                writer.write(dictionary.getValue(word), numBits)
            }
            afterCode()
        }

        for (c in input) {
            val char = c.toString()
            if (char !in dictionary) {
                dictionary[char] = dictSize++
                pending += char
            }
            val wc = w + char
            if (wc in dictionary) {
                w = wc
            } else {
                emit(w)
                dictionary[wc] = dictSize++
                w = char
            }
        }
        if (w.isNotEmpty()) emit(w)
        writer.write(2, numBits)
        return writer.finish()
    }
}
