package com.sydevia.hcss.parsing

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * The compiled form of a stylesheet ("hcssir"): theme colors and flat rules whose values are
 * already checked and typed, so an app only decodes it and applies it.
 */
object IR {

    @Serializable
    data class Theme(
        val version: String,
        /** Theme variables (`@name: color;`) by name. */
        val colors: Map<String, Color>,
        val rules: List<Rule>
    ) {
        companion object
    }

    @Serializable
    data class Rule(val selector: Selector, val declarations: List<Declaration>)

    /**
     * A chain of simple selectors, outermost ancestor first; the last one is the view itself.
     */
    @Serializable
    data class Selector(val chain: List<SimpleSelector>) {
        /** Number of ids, classes and element names, weighted like CSS specificity. */
        val specificity: Int
            get() = chain.sumOf { (if (it.id != null) 100 else 0) + it.classes.size * 10 + (if (it.element != null) 1 else 0) }
    }

    @Serializable
    data class SimpleSelector(
        val element: String? = null,
        val id: String? = null,
        val classes: List<String> = emptyList(),
        val states: List<String> = emptyList()
    )

    @Serializable
    data class Declaration(val property: String, val value: Value)

    @Serializable
    sealed class Value {
        @Serializable @SerialName("color")
        data class ColorValue(val color: Color) : Value()

        @Serializable @SerialName("number")
        data class Number(val value: Float) : Value()

        @Serializable @SerialName("numbers")
        data class Numbers(val values: List<Float>) : Value()

        @Serializable @SerialName("font")
        data class Font(val font: FontDescriptor) : Value()

        @Serializable @SerialName("keyword")
        data class Keyword(val value: String) : Value()

        /** A custom (`--name`) declaration's value, passed on as written. */
        @Serializable @SerialName("text")
        data class Text(val value: String) : Value()
    }

    @Serializable
    data class Color(val r: Int, val g: Int, val b: Int, val alpha: Int?) {
        /** ARGB, opaque when no alpha was given. */
        fun toArgb(): Int = ((alpha ?: 255) shl 24) or (r shl 16) or (g shl 8) or b
    }

    @Serializable
    data class FontDescriptor(val name: String, val size: Float)

    @Serializable
    enum class TextTransform { @SerialName("none") None, @SerialName("uppercase") Uppercase, @SerialName("lowercase") Lowercase }

    @Serializable
    enum class TextAlign { @SerialName("start") Start, @SerialName("center") Center, @SerialName("end") End }

    @Serializable
    enum class Visibility { @SerialName("visible") Visible, @SerialName("invisible") Invisible, @SerialName("gone") Gone }
}

private val json = Json { ignoreUnknownKeys = true }

/** Reads a theme written by [encode]. */
fun IR.Theme.Companion.decode(string: String): IR.Theme = json.decodeFromString(IR.Theme.serializer(), string)

fun IR.Theme.encode(): String = json.encodeToString(this)
