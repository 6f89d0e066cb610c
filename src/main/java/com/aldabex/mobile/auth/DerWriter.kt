/*
 * Builds DER bytes in place. writeTag wraps the whole current list as the content of one
 * tag-length-value, and writeLength appends a DER length header.
 */
package com.aldabex.mobile.auth

internal class DerWriter(val data: MutableList<Byte>) {
    internal fun writeTag(tag: Asn1Tag): DerWriter {
        val wrapped = mutableListOf<Byte>()
        wrapped.add(tag.value)

        val value = data
        writeLength(value.size, wrapped)
        wrapped.addAll(value)

        data.clear()
        data.addAll(wrapped)
        return this
    }

    internal companion object {
        /**
         * A length below 128 takes one byte, below 256 takes 0x81 plus one byte, and below 32768
         * takes 0x82 plus two bytes; for example, 300 becomes 82 01 2C.
         */
        internal fun writeLength(length: Int, output: MutableList<Byte>) {
            var len = length
            val longLength = len
            if (longLength < 128) {
                // short form
            } else if (longLength < 256) {
                output.add(0x81.toByte())
            } else if (longLength < 32768) {
                output.add(0x82.toByte())
                output.add(((len and 0xFF00) shr 8).toByte())
                len = len and 0xFF
            } else {
                return
            }
            output.add((len and 0xFF).toByte())
        }
    }
}
