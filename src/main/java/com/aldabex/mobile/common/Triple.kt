/*
 * Immutable container of three possibly nullable values with data class equality.
 */
package com.aldabex.mobile.common

data class Triple<out X : Any?, out Y : Any?, out Z : Any?>(
    val first: X,
    val second: Y,
    val third: Z
)
