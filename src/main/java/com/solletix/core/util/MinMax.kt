package com.solletix.core.util

/**
 * The bounds of a numeric range filter, both ends included.
 */
data class MinMax(val min: Int, val max: Int)
