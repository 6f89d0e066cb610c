/*
 * Wraps a single string value in an internal type.
 */
package com.aldabex.mobile.auth

internal class TextValue(
    val value: String,
)
