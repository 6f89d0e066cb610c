package com.aldabex.mobile.common.network

import com.aldabex.mobile.common.SDKLogger
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.SecureRandom

/**
 * Minimal UDP client that sends one TXT query and returns the first string of each TXT answer.
 */
class FTRDNSResolver {
    companion object {
        private const val DEFAULT_DNS_PORT = 53
        private const val DNS_TIMEOUT_MS = 2000
        private const val MAX_DNS_RESPONSE_SIZE = 4096
        private const val TAG = "FTRDNSResolver"
        private const val TXT_RECORD_TYPE = 16
        /**
         * SecureRandom keeps transaction IDs unpredictable. The ID is checked again in
         * validateResponseHeader.
         */
        private val idRandom = SecureRandom()
    }

    private fun buildDnsQuery(domain: String, id: Short): ByteArray {
        // Builds a 12-byte header. putInt(0) zeroes both ANCOUNT and NSCOUNT, and the final short
        // is ARCOUNT.
        val header = ByteBuffer.allocate(12).apply {
            order(ByteOrder.BIG_ENDIAN)
            putShort(id) // Transaction ID
            putShort(0x0100.toShort()) // Standard query, recursion desired
            putShort(1) // One question
            putInt(0) // No answers
            putShort(0) // No authority
        }.array()

        // Length-prefixed labels, terminated by a zero byte
        val labels = domain.split(".").flatMap { label ->
            listOf(label.length.toByte()) + label.toByteArray().toList()
        } + listOf(0.toByte())

        // For example, "a.bc" gives label bytes 1,'a',2,'b','c',0, followed by big-endian QTYPE 16
        // and QCLASS 1.
        return header + labels + byteArrayOf(
            0, TXT_RECORD_TYPE.toByte() // QTYPE: TXT
        ) + byteArrayOf(
            0, 1 // QCLASS: IN
        )
    }

    private fun randomId(): Short {
        // nextInt(65536) yields 0..65535. toShort maps the upper half to negatives, so every
        // 16-bit ID is possible.
        return idRandom.nextInt(0xFFFF + 1).toShort()
    }

    private fun readShortUnsigned(data: ByteArray, position: Int): Int {
        require(position + 1 < data.size) { "readShort out of bounds" }
        // Reads big-endian: bytes 0x01,0x02 give 258. Masking with 0xFF stops negative bytes from
        // sign-extending.
        return (data[position].toInt() and 0xFF shl 8) or
                (data[position + 1].toInt() and 0xFF)
    }

    /**
     * Skip name field (either compressed or uncompressed) and return new position
     */
    private fun skipNameField(data: ByteArray, startPos: Int, dataLength: Int): Int? {
        var currentPos = startPos
        // Top bits 11 mark a 2-byte compression pointer. Its target is not followed, since only
        // the next position is needed.
        if (currentPos < dataLength && (data[currentPos].toInt() and 0xC0) == 0xC0) {
            // Compressed name (pointer)
            return currentPos + 2
        } else {
            // Uncompressed name
            while (currentPos < dataLength && data[currentPos] != 0.toByte()) {
                val labelLen = data[currentPos].toInt() and 0xFF
                currentPos += 1 + labelLen
                if (currentPos >= dataLength) {
                    return null
                }
            }
            // Returns null when a label runs past the end. Otherwise returns the position just
            // after the zero terminator.
            return currentPos + 1  // Skip the null byte at end
        }
    }

    /**
     * Extract TXT record data from response
     */
    private fun extractTxtRecord(data: ByteArray, position: Int, recordLength: Int, dataLength: Int): String? {
        if (position + recordLength > dataLength) return null

        // Extract TXT string (inside the TXT record)
        val txtLength = data[position].toInt() and 0xFF
        // The first byte is the length of the first character-string, and later strings in the
        // record are not read. Zero-length or overrunning strings yield null.
        if (txtLength + 1 > recordLength || txtLength == 0) {
            SDKLogger.e(TAG, "Invalid TXT record length")
            return null
        }
        // Decoded with the platform default charset.
        return String(data, position + 1, txtLength)
    }

    /**
     * Skip the question section in the response
     */
    private fun skipQuestionSection(data: ByteArray, startPos: Int, dataLength: Int): Int? {
        var currentPos = startPos

        // Parse the question name until null byte (end of domain name)
        while (currentPos < dataLength && data[currentPos] != 0.toByte()) {
            val labelLen = data[currentPos].toInt() and 0xFF
            currentPos += 1 + labelLen
            if (currentPos >= dataLength) {
                SDKLogger.e(TAG, "Question section extends beyond response")
                return null
            }
        }

        // Skip extra 5 bytes: null byte (QNAME terminator) + QTYPE (2 bytes) + QCLASS (2 bytes)
        currentPos += 5

        // Requires at least one byte after the question, so a reply with no answer data returns
        // null and yields an empty list.
        if (currentPos >= dataLength) {
            SDKLogger.e(TAG, "Question section too short")
            return null
        }

        return currentPos
    }

    /**
     * Parse DNS response data to extract TXT records
     */
    private fun parseTxtResponse(data: ByteArray, dataLength: Int): List<String> {
        val results = mutableListOf<String>()

        try {
            // Start at position 12 (after header)
            var position = skipQuestionSection(data, 12, dataLength)
            if (position == null) {
                return results
            }

            // Parse all answer records
            while (position!! < dataLength - 1) {
                // Each answer has 10 bytes of fixed fields after the name
                position = skipNameField(data, position, dataLength) ?: break

                // Make sure we have enough data for the fixed fields
                if (position + 10 > dataLength) {
                    // Parsing stops at the first malformed record. Records already collected are
                    // still returned.
                    SDKLogger.e(TAG, "Incomplete record data in DNS response")
                    break
                }

                // Extract record type (2 bytes)
                val recordType = readShortUnsigned(data, position)
                position += 2

                // Skip class (2 bytes) and TTL (4 bytes)
                position += 6

                // Get record data length (2 bytes)
                val dataRecordLength = readShortUnsigned(data, position)

                // Make sure record length is valid
                if (dataRecordLength < 0 || position + 2 + dataRecordLength > dataLength) {
                    SDKLogger.e(TAG, "Invalid record length in DNS response")
                    break
                }

                // Extract data for TXT records and add to results
                if (recordType == TXT_RECORD_TYPE) {
                    // RDATA starts right after the 2-byte length field.
                    val nextRecord = position + 2
                    val txtRecord = extractTxtRecord(data, nextRecord, dataRecordLength, dataLength)
                    if (txtRecord != null) {
                        results.add(txtRecord)
                    }
                }

                // Move to the next record
                position += 2 + dataRecordLength
            }
        } catch (e: Exception) {
            // Any parse exception, such as readShortUnsigned's bounds check, is logged and the
            // partial list is returned instead of thrown.
            SDKLogger.e(TAG, "Failed to parse DNS response: ${e.message}", e)
        }
        return results
    }

    /**
     * Validate DNS response header
     */
    private fun validateResponseHeader(data: ByteArray, length: Int, expectedId: Short) {
        if (length < 12) throw DNSResolveException("DNS header too short")

        // Check transaction ID matches
        val responseID = readShortUnsigned(data, 0)
        val flags = readShortUnsigned(data, 2)
        val rcode = flags and 0x000F

        // The QR bit 0x8000 must be set. rcode is the low 4 bits, so flags 0x8183 gives rcode 3.
        if ((flags and 0x8000) == 0) {
            throw DNSResolveException("packet is not a response")
        }
        // The unsigned value is narrowed back to Short so that it compares equal to the signed
        // expectedId.
        if (responseID.toShort() != expectedId) {
            throw DNSResolveException("transaction-ID mismatch")
        }
        if (rcode != 0) {
            throw DNSResolveException("DNS error code $rcode")
        }
    }

    fun queryTXTRecord(domain: String, dnsServer: String, port: Int = DEFAULT_DNS_PORT): List<String> {
        return try {
            DatagramSocket().use { socket ->
                socket.soTimeout = DNS_TIMEOUT_MS

                val id = randomId()
                val query = buildDnsQuery(domain, id)
                val responseBuffer = ByteArray(MAX_DNS_RESPONSE_SIZE)
                // A dnsServer given as a host name is resolved through the system resolver.
                val serverAddr = InetAddress.getByName(dnsServer)

                socket.send(DatagramPacket(query, query.size, serverAddr, port))

                val response = DatagramPacket(responseBuffer, MAX_DNS_RESPONSE_SIZE)
                // Blocks for up to DNS_TIMEOUT_MS. A reply longer than MAX_DNS_RESPONSE_SIZE is
                // cut to the buffer size.
                socket.receive(response)

                // Validate the response before parsing
                validateResponseHeader(responseBuffer, response.length, id)
                parseTxtResponse(responseBuffer, response.length)
            }
        } catch (e: Throwable) {
            // Every failure, including timeouts and header errors, is rethrown as
            // DNSResolveException with the cause. `use` closes the socket either way.
            throw DNSResolveException("failed to resolve TXT record", e)
        }
    }
}
