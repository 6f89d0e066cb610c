/*
 * Produces a fixed subjectAltName extension: the OID, followed by one DNS name wrapped in a
 * SEQUENCE and an OCTET STRING, all inside an outer SEQUENCE.
 */
package com.aldabex.mobile.auth

class SubjectAltNameExtension : DerEncodable {
    override fun getValue(): ByteArray {
        val extValue = Asn1Oids.subjectAltName.toMutableList()

        // DNS name inside a SEQUENCE, carried in an OCTET STRING
        "cdn14.service.example".toByteArray(Charsets.US_ASCII).toMutableList().apply {
            DerWriter(this).writeTag(Asn1Tag.DNS)
            DerWriter(this).writeTag(Asn1Tag.SEQUENCE)
            DerWriter(this).writeTag(Asn1Tag.OCTET_STRING)
            extValue.addAll(toList())
        }
        DerWriter(extValue).writeTag(Asn1Tag.SEQUENCE)
        return extValue.toByteArray()
    }
}
