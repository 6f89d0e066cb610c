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

    /** The same search in the call form that Java uses: the list as the first argument. */
    @JvmName("findFirstOrNullIn")
    fun <T> findFirstOrNull(list: List<T>, predicate: (T) -> Boolean): T? = list.findFirstOrNull(predicate)

    @JvmStatic
    fun <T> List<T>.contains(predicate: (T) -> Boolean): Boolean {
        return this.any { predicate(it) }
    }

}
