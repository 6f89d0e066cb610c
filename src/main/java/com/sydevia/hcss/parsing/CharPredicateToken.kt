/*
 * Lexer token that matches exactly one character, accepted when the given predicate returns true
 * for it.
 */
package com.sydevia.hcss.parsing

import com.github.h0tk3y.betterParse.lexer.Token

/**
 *  A lexer [Token] that will match a single [Char] [predicate].
 */
class CharPredicateToken(
    name: String?,
    val predicate: (Char) -> Boolean,
    ignored: Boolean = false
) : Token(name, ignored) {

    /**
     * Returns the match length: 1 when the character at fromIndex passes the predicate, otherwise
     * 0 for no match.
     */
    override fun match(input: CharSequence, fromIndex: Int): Int {
        return when {
            input.isNotEmpty() && predicate(input[fromIndex]) -> 1
            else -> 0
        }
    }

    /**
     * For example, name "digit" and ignored gives "digit (char predicate) [ignorable]".
     */
    override fun toString(): String {
        val name = name ?: ""
        val ignored = if (ignored) " [ignorable]" else ""
        return "$name (char predicate)$ignored"
    }
}
