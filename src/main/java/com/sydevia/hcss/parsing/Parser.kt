package com.sydevia.hcss.parsing

import com.github.h0tk3y.betterParse.combinators.and
import com.github.h0tk3y.betterParse.combinators.map
import com.github.h0tk3y.betterParse.combinators.oneOrMore
import com.github.h0tk3y.betterParse.combinators.optional
import com.github.h0tk3y.betterParse.combinators.or
import com.github.h0tk3y.betterParse.combinators.separatedTerms
import com.github.h0tk3y.betterParse.combinators.zeroOrMore
import com.github.h0tk3y.betterParse.grammar.Grammar
import com.github.h0tk3y.betterParse.grammar.parser
import com.github.h0tk3y.betterParse.grammar.tryParseToEnd
import com.github.h0tk3y.betterParse.lexer.Token
import com.github.h0tk3y.betterParse.lexer.TokenMatch
import com.github.h0tk3y.betterParse.lexer.TokenMatchesSequence
import com.github.h0tk3y.betterParse.lexer.literalToken
import com.github.h0tk3y.betterParse.lexer.regexToken
import com.github.h0tk3y.betterParse.parser.ErrorResult
import com.github.h0tk3y.betterParse.parser.ParseResult
import com.github.h0tk3y.betterParse.parser.Parsed
import com.github.h0tk3y.betterParse.parser.Parser
import com.sydevia.hcss.parsing.ParseTreeNode.Item

/**
 * Parses stylesheet text into a parse tree. Input the grammar cannot read becomes an
 * [Item.Error] node (the parser skips to the next `;` or block end and goes on), so one bad
 * declaration does not lose the rest of the stylesheet.
 */
fun ParseTreeNode.Companion.parse(source: String): ParseTreeNode =
    when (val result = HcssGrammar.tryParseToEnd(source)) {
        is Parsed -> result.value
        is ErrorResult -> Item.Error(result).toNode()
    }

/**
 * The grammar of the theme language:
 * ```
 * @tintColor1: #c8102e;            (theme variable)
 * $gap: 8;                         (variable)
 * .h1, #buy_button TextView:pressed { color: $tint; font: "Gotham-Bold" 14; --margin: "0 auto"; &.small { font-size: 12; } }
 * ```
 * Fragments written together (`TextView.h1:pressed`) form one simple selector; whitespace
 * between them makes a descendant selector.
 */
internal object HcssGrammar : Grammar<ParseTreeNode>() {
    private val comment by regexToken("/\\*[\\s\\S]*?\\*/", ignore = true)
    private val whitespace by regexToken("\\s+", ignore = true)
    private val string by regexToken("\"[^\"\\n]*\"")
    private val percentage by regexToken("-?\\d+(\\.\\d+)?%")
    private val float by regexToken("-?\\d+\\.\\d+")
    private val integer by regexToken("-?\\d+")
    private val hash by regexToken("#[A-Za-z0-9_-]+")
    private val variable by regexToken("\\$[A-Za-z_][A-Za-z0-9_-]*")
    private val themeVariable by regexToken("@[A-Za-z_][A-Za-z0-9_-]*")
    private val identifier by regexToken("-{0,2}[A-Za-z_][A-Za-z0-9_-]*")
    private val dot by literalToken(".")
    private val colon by literalToken(":")
    private val semicolon by literalToken(";")
    private val comma by literalToken(",")
    private val ampersand by literalToken("&")
    private val openBrace by literalToken("{")
    private val closeBrace by literalToken("}")

    /** A parse tree node together with the token matches it was read from. */
    private class Read(val node: ParseTreeNode, val matches: List<TokenMatch>)

    private fun node(item: Item, matches: List<TokenMatch>, children: List<Read> = emptyList()): Read {
        val all = (matches + children.flatMap { it.matches }).sortedBy { it.offset }
        return Read(ParseTreeNode(item, children.map { it.node }, Syntax(all)), all)
    }

    // Expressions

    private val term: Parser<Read> =
        (string map { node(Item.Expression.String(it.text.substring(1, it.text.length - 1)), listOf(it)) }) or
            (percentage map { node(Item.Expression.Percentage(it.text.dropLast(1).toFloat()), listOf(it)) }) or
            (float map { node(Item.Expression.Float(it.text.toFloat()), listOf(it)) }) or
            (integer map { node(Item.Expression.Integer(it.text.toInt()), listOf(it)) }) or
            (hash map { node(Item.Expression.HexColor(it.text.substring(1)), listOf(it)) }) or
            (variable map { node(Item.Expression.Variable(it.text.substring(1)), listOf(it)) }) or
            (identifier map { node(Item.Expression.Identifier(it.text), listOf(it)) })

    private val expression: Parser<Read> = oneOrMore(term) map { terms ->
        if (terms.size == 1) terms[0] else node(Item.Expression.Composite, emptyList(), terms)
    }

    // Declarations

    private val declaration: Parser<Read> =
        (identifier and colon and expression and optional(semicolon)) map { (name, colonMatch, value, semi) ->
            val custom = name.text.startsWith("--")
            val property = node(Item.Property(name.text.removePrefix("--"), custom), listOf(name))
            node(Item.Declaration, listOfNotNull(colonMatch, semi), listOf(property, value))
        }

    private val variableDeclaration: Parser<Read> =
        ((variable or themeVariable) and colon and expression and semicolon) map { (name, colonMatch, value, semi) ->
            val item = Item.VariableDeclaration(name.text.substring(1), themeVariable = name.type == themeVariable)
            node(item, listOf(name, colonMatch, semi), listOf(value))
        }

    // Selectors

    private val fragment: Parser<Read> =
        ((dot and identifier) map { (d, name) -> node(Item.SelectorFragment.Class(name.text), listOf(d, name)) }) or
            (hash map { node(Item.SelectorFragment.Id(it.text.substring(1)), listOf(it)) }) or
            ((colon and identifier) map { (c, name) -> node(Item.SelectorFragment.PseudoClass(name.text), listOf(c, name)) }) or
            (ampersand map { node(Item.SelectorFragment.Parent, listOf(it)) }) or
            (identifier map { node(Item.SelectorFragment.Element(it.text), listOf(it)) })

    /** Splits the fragments into simple selectors wherever whitespace stood between two of them. */
    private val selector: Parser<Read> = oneOrMore(fragment) map { fragments ->
        val groups = mutableListOf(mutableListOf(fragments[0]))
        for ((previous, next) in fragments.zipWithNext()) {
            val end = previous.matches.last().let { it.offset + it.length }
            if (next.matches.first().offset == end) groups.last().add(next) else groups.add(mutableListOf(next))
        }
        val simple = groups.map { node(Item.Selector.Simple, emptyList(), it) }
        if (simple.size == 1) simple[0] else node(Item.Selector.Descendant, emptyList(), simple)
    }

    private val selectors: Parser<Read> = separatedTerms(selector, comma) map { node(Item.Selectors, emptyList(), it) }

    // Rules

    private val block: Parser<Read> =
        (openBrace and zeroOrMore(parser { blockItem }) and closeBrace) map { (open, items, close) ->
            node(Item.Block, listOf(open, close), items)
        }

    private val rule: Parser<Read> = (selectors and block) map { (sel, body) -> node(Item.Rule, emptyList(), listOf(sel, body)) }

    private val blockItem: Parser<Read> =
        rule or declaration or Recover("declaration", closeBrace, consumeEnd = false)

    private val themeItem: Parser<Read> =
        variableDeclaration or rule or Recover("rule or variable declaration", closeBrace, consumeEnd = true)

    private val theme: Parser<Read> = zeroOrMore(themeItem) map { node(Item.Theme, emptyList(), it) }

    override val rootParser: Parser<ParseTreeNode> = theme map { it.node }

    /**
     * Skips unreadable input up to and including the next `;`, or up to a block's closing brace
     * (taking that brace too when [consumeEnd]), and yields an error node for it. Fails on no
     * input or on a closing brace, so blocks still end.
     */
    private class Recover(val label: String, val end: Token, val consumeEnd: Boolean) : Parser<Read> {
        override fun tryParse(tokens: TokenMatchesSequence, fromPosition: Int): ParseResult<Read> {
            val skipped = mutableListOf<TokenMatch>()
            var position = fromPosition
            var depth = 0
            while (true) {
                val match = tokens[position] ?: break
                if (match.type.ignored) { position++; continue }
                if (match.type == end && depth == 0) {
                    if (consumeEnd && skipped.isNotEmpty()) { skipped.add(match); position++ }
                    break
                }
                if (match.type.name == "openBrace") depth++
                if (match.type == end) depth--
                skipped.add(match)
                position++
                if (match.type.name == "semicolon" && depth == 0) break
                if (match.type == end && depth == 0 && consumeEnd) break
            }
            if (skipped.isEmpty()) return ExpectationFailed(label)
            val read = Read(
                ParseTreeNode(Item.Error(ExpectationFailed("Expected $label")), emptyList(), Syntax(skipped)),
                skipped
            )
            return Skipped(read, position)
        }
    }
}

private class Skipped<T>(override val value: T, override val nextPosition: Int) : Parsed<T>()
