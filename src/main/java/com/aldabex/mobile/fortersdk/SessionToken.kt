/*
 * Session identity whose key joins user ID, auth token and exception codes with underscores,
 * skipping null parts and empty codes.
 */
package com.aldabex.mobile.fortersdk

data class SessionToken(
    val userId: String? = null,
    val authToken: String? = null,
    val exceptionCodes: Map<EventType, ExceptionDetails?> = mapOf(),
) {
    fun withException(context: EventType, exception: ExceptionDetails?): SessionToken {
        // A repeated event type replaces its earlier exception and returns a new token.
        return copy(exceptionCodes = exceptionCodes.plus(Pair(context, exception)))
    }

    fun buildKey(): String {
        val codeKeys = exceptionCodes.entries.joinToString("_", transform = EntryToStringMapper)

        return listOfNotNull(userId, authToken, codeKeys.ifEmpty { null }).joinToString("_")
    }
}
