/*
 * Gives a map of HTTP header names to values its own inline type.
 */
package com.aldabex.mobile.common.network

@JvmInline
internal value class HttpHeaders(val value: Map<String, String>)
