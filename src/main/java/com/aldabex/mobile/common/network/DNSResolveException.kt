/*
 * Exception type for DNS resolution failures, with an optional cause.
 */
package com.aldabex.mobile.common.network

import java.io.IOException

class DNSResolveException(override val message: String, override val cause: Throwable? = null) : IOException(message, cause)
