/*
 * Holds three names, each built once at object initialization by turning a byte array of character
 * codes into a String with the platform default charset.
 */
package com.aldabex.mobile.auth

internal object JobTags {
    val tokenMethodName: String = String(byteArrayOf(103, 101, 116, 65, 117, 116, 104, 84, 111, 107, 101, 110))
    
    val dispatchMethodName: String = String(byteArrayOf(100, 105, 115, 112, 97, 116, 99, 104, 65, 116, 116, 101, 115, 116, 97, 116, 105, 111, 110))
    
    val challengeMethodName: String = String(byteArrayOf(103, 101, 116, 65, 116, 116, 101, 115, 116, 97, 116, 105, 111, 110, 67, 104, 97, 108, 108, 101, 110, 103, 101))
}
