package com.aldabex.mobile.auth

/**
 * DER encodings (tag, length, value) of the object identifiers the certificate request names.
 */
internal object Asn1Oids {
    private fun oid(vararg bytes: Int) = byteArrayOf(0x06, bytes.size.toByte()) + bytes.map { it.toByte() }
    val COMMON_NAME = oid(0x55, 0x04, 0x03)
    val SERIAL_NUMBER = oid(0x55, 0x04, 0x05)
    val COUNTRY = oid(0x55, 0x04, 0x06)
    val LOCALITY = oid(0x55, 0x04, 0x07)
    val STATE = oid(0x55, 0x04, 0x08)
    val ORGANIZATION = oid(0x55, 0x04, 0x0A)
    val ORGANIZATIONAL_UNIT = oid(0x55, 0x04, 0x0B)
    val EMAIL_ADDRESS = oid(0x2A, 0x86, 0x48, 0x86, 0xF7, 0x0D, 0x01, 0x09, 0x01)
    val EXTENSION_REQUEST = oid(0x2A, 0x86, 0x48, 0x86, 0xF7, 0x0D, 0x01, 0x09, 0x0E)
    val subjectAltName = oid(0x55, 0x1D, 0x11)
    val basicConstraints = oid(0x55, 0x1D, 0x13)
    /** The AlgorithmIdentifier sequence of ecdsa-with-SHA256. */
    val SIGNATURE_ALGORITHM = byteArrayOf(0x30, 0x0A) + oid(0x2A, 0x86, 0x48, 0xCE, 0x3D, 0x04, 0x03, 0x02)
}

internal enum class Asn1Tag(val value: Byte) {
    BIT_STRING(0x03),
    OCTET_STRING(0x04),
    SEQUENCE(0x30),
    /** The dNSName choice of a GeneralName. */
    DNS(0x82.toByte()),
}

/**
 * The string type of a subject attribute: 1 UTF8String, 2 IA5String, 3 PrintableString.
 */
internal object StringTagResolver {
    fun ordinal(stringType: Int): Int = stringType - 1
}

/**
 * Listed among the request's extensions; what it carries is not in this code, so it adds no bytes.
 */
internal class KeyCounter : DerEncodable {
    override fun getValue(): ByteArray = ByteArray(0)
}
