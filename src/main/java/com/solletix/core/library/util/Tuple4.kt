/*
 * Immutable holder of four values with value-based equality. equals requires the exact same
 * runtime class and compares each component with ==, treating two nulls as equal. hashCode folds
 * the component hashes with the factor 31 and uses 0 for null, so equal tuples hash equally.
 * create builds the same instance as the constructor.
 */
package com.solletix.core.library.util

class Tuple4<T, U, V, W>(val first: T, val second: U, val third: V, val fourth: W) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The javaClass check means an instance of a subclass never equals a base Tuple4.
        if (other == null || javaClass != other.javaClass) return false

        val tuple4 = other as Tuple4<*, *, *, *>

        if (if (first != null) first != tuple4.first else tuple4.first != null) return false
        if (if (second != null) second != tuple4.second else tuple4.second != null) return false
        if (if (third != null) third != tuple4.third else tuple4.third != null) return false
        return if (fourth != null) fourth == tuple4.fourth else tuple4.fourth == null
    }

    override fun hashCode(): Int {
        var result = if (first != null) first.hashCode() else 0
        result = 31 * result + if (second != null) second.hashCode() else 0
        result = 31 * result + if (third != null) third.hashCode() else 0
        result = 31 * result + if (fourth != null) fourth.hashCode() else 0
        return result
    }

    companion object {
        fun <T, U, V, W> create(first: T, second: U, third: V, fourth: W): Tuple4<T, U, V, W> {
            return Tuple4(first, second, third, fourth)
        }
    }
}
