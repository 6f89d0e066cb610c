package com.solletix.core.library.theming.subjects

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.Gravity
import android.widget.TextView
import com.solletix.core.library.stores.StoreTheme
import com.solletix.core.library.theming.BackgroundDrawable
import com.solletix.core.library.theming.ThemingEngine
import com.solletix.core.library.theming.themables.CssGeneratingThemable
import com.solletix.core.library.theming.utils.ThemingUtils
import java.util.Locale

/**
 * Carries the theme into web content: a text view that is never shown gets the style id
 * [styleId], the theming engine themes it like any view with that id, and what the rules set on it
 * (colors, font, size, casing, decoration, alignment, spacing) is written out as a CSS rule for the
 * elements of the page that have that id or class.
 */
class CssThemingSubject(
    context: Context,
    private val displayMetrics: DisplayMetrics,
    private val storeTheme: StoreTheme,
    styleIdResId: Int
) {
    val styleId: String = context.getString(styleIdResId)

    /** The stand-in view the rules are applied to. */
    val view: CssGeneratingThemable.SubjectView = CssGeneratingThemable.SubjectView(context).also { ThemingUtils.style(it).id(styleIdResId) }

    /** Themes the stand-in view with the engine's rules and returns the CSS rule for [styleId]. */
    fun css(engine: ThemingEngine): String {
        view.customDeclarations.clear()
        engine.themeView(view)
        val declarations = LinkedHashMap<String, String>()
        declarations["color"] = cssColor(view.currentTextColor)
        backgroundColor()?.let { declarations["background-color"] = cssColor(it) }
        declarations["font-size"] = px(view.textSize)
        storeTheme.getNameForFont(view.typeface)?.let { declarations["font-family"] = "'$it'" }
        val style = view.typeface?.style ?: Typeface.NORMAL
        if (style and Typeface.BOLD != 0) declarations["font-weight"] = "bold"
        if (style and Typeface.ITALIC != 0) declarations["font-style"] = "italic"
        if (view.isAllCaps) declarations["text-transform"] = "uppercase"
        val decorations = listOfNotNull(
            "underline".takeIf { view.paintFlags and Paint.UNDERLINE_TEXT_FLAG != 0 },
            "line-through".takeIf { view.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG != 0 }
        )
        if (decorations.isNotEmpty()) declarations["text-decoration"] = decorations.joinToString(" ")
        if (view.letterSpacing != 0f) declarations["letter-spacing"] = String.format(Locale.US, "%.3fem", view.letterSpacing)
        if (view.lineSpacingMultiplier != 1f) declarations["line-height"] = String.format(Locale.US, "%.2f", view.lineSpacingMultiplier)
        when (view.gravity and Gravity.HORIZONTAL_GRAVITY_MASK) {
            Gravity.CENTER_HORIZONTAL -> declarations["text-align"] = "center"
            Gravity.RIGHT, Gravity.END -> declarations["text-align"] = "right"
        }
        if (view.alpha != 1f) declarations["opacity"] = String.format(Locale.US, "%.2f", view.alpha)
        declarations.putAll(view.customDeclarations)
        return "#$styleId, .$styleId { " + declarations.entries.joinToString(" ") { "${it.key}: ${it.value};" } + " }"
    }

    /** The `@font-face` rule for the subject's font when it comes from the app's assets, else null. */
    fun fontFace(): String? {
        val name = storeTheme.getNameForFont(view.typeface) ?: return null
        val path = storeTheme.getPathForFont(view.typeface) ?: return null
        return "@font-face { font-family: '$name'; src: url('file:///android_asset/$path'); }"
    }

    private fun backgroundColor(): Int? = when (val background = view.background) {
        is BackgroundDrawable -> background.getCurrentColorForState()
        is ColorDrawable -> background.color
        else -> null
    }

    private fun px(size: Float): String = String.format(Locale.US, "%.1fpx", size / displayMetrics.density)

    private fun cssColor(color: Int): String = String.format(
        Locale.US, "rgba(%d, %d, %d, %.3f)",
        Color.red(color), Color.green(color), Color.blue(color), Color.alpha(color) / 255f
    )

    /** Makes subjects that read fonts back through the current store theme. */
    class Factory(private val storeTheme: StoreTheme) {
        fun create(context: Context, displayMetrics: DisplayMetrics, styleIdResId: Int): CssThemingSubject =
            CssThemingSubject(context, displayMetrics, storeTheme, styleIdResId)
    }
}
