package com.sydevia.hcss.parsing

import com.github.h0tk3y.betterParse.lexer.TokenMatch

/**
 * A generic syntax class.
 *
 * Holds the tokens from the lexer (in betterParse, a [TokenMatch]) that an object was
 * parsed from, so it can be traced back to its location in the original stylesheet.
 */
data class Syntax(val matches: List<TokenMatch>) {

    val startOffset = matches.firstOrNull { !it.type.ignored }?.offset ?: 0
    /**
     * Ignored tokens such as whitespace are skipped, so offsets span only meaningful tokens; with
     * none, both offsets are 0. The end is offset plus length minus 1, e.g. offset 10, length 5
     * gives 14.
     */
    val endOffset = matches.lastOrNull { !it.type.ignored }?.let { it.offset + it.length - 1 } ?: 0

    /**
     * Row and column of the first non-ignored token, or null when every match is ignored.
     */
    val location: Pair<Int, Int>?
        get() = matches.firstOrNull { !it.type.ignored }?.let { it.row to it.column }
}
