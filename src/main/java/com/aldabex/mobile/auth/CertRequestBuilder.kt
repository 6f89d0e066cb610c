/*
 * Assembles a PKCS#10 certificate signing request by hand in DER and returns it Base64-encoded.
 * setSubject must run before build, because build reads subject and keyPair, which are both
 * lateinit and fail if unset. build nests the version, subject, public key and an
 * extension-request attribute in a SEQUENCE, then signs those bytes with the key pair's private
 * key. It then wraps them with the algorithm identifier and the signature, and wrap supplies each
 * tag and length.
 */
package com.aldabex.mobile.auth

import android.util.Base64
import java.security.KeyPair
import java.security.Signature

internal class CertRequestBuilder {
    
    lateinit var subject: ByteArray
    
    var version: Int = 3
    
    lateinit var keyPair: KeyPair
    
    var extensions: List<DerEncodable> = emptyList()

    fun build(): TextValue {
        
        val publicKey = keyPair.public
        val privateKey = keyPair.private
        val isDestroyed = privateKey.isDestroyed
        
        val cnLen = subject.size
        
        // Version INTEGER, then subject and public key
        val certInfoBytes = mutableListOf<Byte>()
        // The stored value is version minus one in a single byte, so the default 3 is written as
        // 02 01 02.
        val verBytes = byteArrayOf(0x02, 0x01, (version - 1).toByte())
        certInfoBytes.addAll(verBytes.toList())
        
        
        certInfoBytes.addAll(subject.toList())
        
        
        // publicKey.encoded is the key's X.509 SubjectPublicKeyInfo DER, so it is appended as is.
        certInfoBytes.addAll(publicKey.encoded.toList())
        
        // Extension request attribute: [0] { SEQUENCE { oid, SET { SEQUENCE { extensions } } } }
        val extBody = mutableListOf<Byte>()
        for (ext in extensions) {
            extBody.addAll(ext.value.toList())
        }
        // Extension values are concatenated verbatim; with an empty list this still yields 31 02
        // 30 00, so the attribute is always present.
        val extTag = wrap(0x31, wrap(0x30, extBody))
        val extOidVal = Asn1Oids.EXTENSION_REQUEST + extTag.toByteArray().toList()
        val extSeq = wrap(0x30, extOidVal.toList())
        val attrBody = wrap(0xA0.toByte(), extSeq.toByteArray().toList())
        certInfoBytes.addAll(attrBody.toByteArray().toList())

        
        
        // The signature covers exactly these DER bytes of the request info, so nothing may be
        // added to payload after signing.
        val payloadWrapped = wrap(0x30, certInfoBytes)
        
        
        val payload = payloadWrapped.toByteArray()
        val signer = Signature.getInstance("SHA256withECDSA")
        signer.initSign(privateKey)
        signer.update(payload)
        
        val rawSig = signer.sign()
        // BIT STRING with zero unused bits
        val sigWrapped = wrap(0x03, listOf<Byte>(0x00) + rawSig.toList())
        
        
        val fullReqBytes = mutableListOf<Byte>()
        fullReqBytes.addAll(payload.toList())
        fullReqBytes.addAll(Asn1Oids.SIGNATURE_ALGORITHM.toList())
        fullReqBytes.addAll(sigWrapped.toByteArray().toList())
        
        
        val finalEncoded = wrap(0x30, fullReqBytes)
        // Base64.DEFAULT breaks lines every 76 characters and ends with a newline.
        val b64Str = Base64.encodeToString(finalEncoded.toByteArray(), Base64.DEFAULT)
        return TextValue(b64Str)
    }

    fun setSubject(builder: DistinguishedName): CertRequestBuilder {
        val subjectBytes = mutableListOf<Byte>()
        
        // Attributes are written in this fixed order, whatever order the caller set them in; null
        // fields are skipped, and when all of them are null the subject is just 30 00.
        builder.organization?.let { DistinguishedName.appendAttribute(Asn1Oids.ORGANIZATION, it, subjectBytes, 0x01) }
        builder.organizationalUnit?.let { DistinguishedName.appendAttribute(Asn1Oids.ORGANIZATIONAL_UNIT, it, subjectBytes, 0x03) }
        builder.locality?.let { DistinguishedName.appendAttribute(Asn1Oids.LOCALITY, it, subjectBytes, 0x01) }
        builder.state?.let { DistinguishedName.appendAttribute(Asn1Oids.STATE, it, subjectBytes, 0x01) }
        builder.country?.let { DistinguishedName.appendAttribute(Asn1Oids.COUNTRY, it, subjectBytes, 0x01) }
        builder.emailAddress?.let { DistinguishedName.appendAttribute(Asn1Oids.EMAIL_ADDRESS, it, subjectBytes, 0x01) }
        builder.serialNumber?.let { DistinguishedName.appendAttribute(Asn1Oids.SERIAL_NUMBER, it, subjectBytes, 0x02) }
        builder.commonName?.let { DistinguishedName.appendAttribute(Asn1Oids.COMMON_NAME, it, subjectBytes, 0x01) }
        
        subject = wrap(0x30, subjectBytes).toByteArray()
        return this
    }
    
    // Tag, DER length, then content
    private fun wrap(tag: Byte, content: List<Byte>): MutableList<Byte> {
        val wrapped = mutableListOf<Byte>()
        wrapped.add(tag)
        DerWriter.writeLength(content.size, wrapped)
        wrapped.addAll(content)
        return wrapped
    }
}
