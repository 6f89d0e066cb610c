package com.aldabex.mobile.common.network

import java.util.concurrent.atomic.AtomicInteger

/**
 * One URL a request may go to, with the count of its failed attempts.
 */
interface EndpointOption {
    val url: String?
    val retryCount: AtomicInteger
}

class StaticEndpointOption(override val url: String?) : EndpointOption {
    override val retryCount = AtomicInteger(0)
}

class MissingDNSRecordException(message: String) : Exception(message)
