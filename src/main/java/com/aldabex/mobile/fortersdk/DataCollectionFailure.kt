/*
 * Exception that pairs a failed event with its message and cause.
 */
package com.aldabex.mobile.fortersdk

public data class DataCollectionFailure(val event: BaseEvent, override val message: String, override val cause: Throwable?) :
    SdkException2(message, null)
