package com.solletix.core.library.util

object ListExtensions {

    @JvmStatic
    fun <T> List<T>.findFirstOrNull(predicate: (T) -> Boolean): T? {
        for (i in this) {
            if (predicate(i)) {
                return i
            }
        }
        return null
    }

    @JvmStatic
    fun <T> List<T>.contains(predicate: (T) -> Boolean): Boolean {
        return this.any { predicate(it) }
    }

}
