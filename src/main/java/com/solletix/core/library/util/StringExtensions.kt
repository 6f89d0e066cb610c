/*
 * Helpers that convert between empty and null strings, and a masker that leaves only the last four
 * characters visible.
 */
package com.solletix.core.library.util

object StringExtensions {

    fun String.nonEmptyOrNull(): String? {
        return if (this.isEmpty()) null else this
    }

    fun String?.emptyIfNull(): String {
        return this ?: ""
    }

    /**
     * Example: "ABCDEFGH" becomes "****EFGH", and strings of four or fewer characters come back
     * unmasked.
     */
    fun String.obfuscateCouponCode(): String {
        return if (this.length > 4) {
            "*".repeat(this.length - 4) + this.takeLast(4)
        } else {
            this
        }
    }
}
