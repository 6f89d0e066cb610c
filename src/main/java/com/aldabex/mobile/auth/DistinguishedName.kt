/*
 * Holds optional subject-name fields. Its companion encodes one name attribute in DER: the OID
 * bytes come first, then a string of the chosen type, and the result is wrapped in a SEQUENCE and
 * a SET and appended to the output.
 */
package com.aldabex.mobile.auth

class DistinguishedName {
    var commonName: String? = null
    var organization: String? = null
    var organizationalUnit: String? = null
    var locality: String? = null
    var state: String? = null
    var country: String? = null
    var emailAddress: String? = null
    var serialNumber: String? = null

    internal companion object {
        internal fun appendAttribute(
            oid: ByteArray,
            value: String,
            output: MutableList<Byte>,
            stringType: Int,
        ) {
            val attribute = mutableListOf<Byte>()
            // The OID bytes are copied unchanged; no tag or length is added to them here.
            attribute.addAll(oid.toList())

            // The resolver's ordinal picks the string type: 0 writes a UTF8String, 1 an IA5String
            // from UTF-8 bytes, and 2 a PrintableString from US-ASCII bytes. Any other ordinal
            // adds no value, so only the OID remains.
            when (StringTagResolver.ordinal(stringType)) {
                0 -> {
                    val utf8Str = mutableListOf<Byte>()
                    utf8Str.add(0x0C) // tag
                    val value = value.toByteArray(Charsets.UTF_8)
                    DerWriter.writeLength(value.size, utf8Str)
                    utf8Str.addAll(value.toList())
                    attribute.addAll(utf8Str.toByteArray().toList())
                }
                1 -> {
                    val ia5Str = mutableListOf<Byte>()
                    ia5Str.add(0x16) // tag
                    val value = value.toByteArray(Charsets.UTF_8)
                    DerWriter.writeLength(value.size, ia5Str)
                    ia5Str.addAll(value.toList())
                    attribute.addAll(ia5Str.toByteArray().toList())
                }
                2 -> {
                    val printable = mutableListOf<Byte>()
                    printable.add(0x13) // tag
                    val value = value.toByteArray(Charsets.US_ASCII)
                    DerWriter.writeLength(value.size, printable)
                    printable.addAll(value.toList())
                    attribute.addAll(printable.toByteArray().toList())
                }
            }

            // With a 5-byte OID entry and "US" as a PrintableString (13 02 55 53, 4 bytes), the 9
            // attribute bytes become 30 09 plus content (11 bytes), and then 31 0B plus those (13
            // bytes).
            val sequence = mutableListOf<Byte>()
            sequence.add(0x30) // tag
            DerWriter.writeLength(attribute.size, sequence)
            sequence.addAll(attribute)
            attribute.clear()
            attribute.addAll(sequence)

            val set = mutableListOf<Byte>()
            set.add(0x31) // tag
            DerWriter.writeLength(attribute.size, set)
            set.addAll(attribute)
            attribute.clear()
            attribute.addAll(set)

            output.addAll(attribute.toByteArray().toList())
        }
    }
}
