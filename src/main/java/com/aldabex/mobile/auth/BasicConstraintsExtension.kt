package com.aldabex.mobile.auth

class BasicConstraintsExtension : DerEncodable {
    override fun getValue(): ByteArray {
        // BIT STRING with no unused bits and only the first bit set, carried in an OCTET STRING
        val extValue =
            byteArrayOf(
                0x00,
                0x80.toByte(),
            ).toMutableList()
        // writeTag wraps the whole list, so this BIT STRING ends up nested inside the OCTET STRING
        // written next.
        DerWriter(extValue).writeTag(Asn1Tag.BIT_STRING)
        DerWriter(extValue).writeTag(Asn1Tag.OCTET_STRING)
        val extension = Asn1Oids.basicConstraints.toMutableList().apply {
            add(0x01) // boolean tag
            add(0x01) // length
            add(0xFF.toByte()) // critical = true
            addAll(extValue)
        }
        // The outermost SEQUENCE holds the OID, the critical flag and the wrapped value, in that
        // order.
        DerWriter(extension).writeTag(Asn1Tag.SEQUENCE)
        return extension.toByteArray()
    }
}
