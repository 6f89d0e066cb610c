package com.solletix.core.library.theming.hcss

import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import com.solletix.core.library.theming.Declaration
import com.solletix.core.library.theming.ThemingEngine
import com.solletix.core.library.theming.selectors.Selector
import com.solletix.core.library.theming.themables.Themable
import com.solletix.core.library.theming.utils.ThemingUtils
import com.sydevia.hcss.parsing.IR

/**
 * Matches a compiled selector chain: the view matches the last simple selector and, going up its
 * parents, ancestors match the earlier ones in order. An element name matches the view's class or
 * any superclass by simple name (`TextView` matches a Button). States do not select; they pick the
 * view state the rule's colors are for.
 */
class HcssSelector(private val selector: IR.Selector) : Selector<View> {

    override fun matches(view: View): Boolean {
        val chain = selector.chain
        if (chain.isEmpty() || !matchesSimple(chain.last(), view)) return false
        var index = chain.size - 2
        var parent = view.parent
        while (index >= 0 && parent is View) {
            if (matchesSimple(chain[index], parent)) index--
            parent = parent.parent
        }
        return index < 0
    }

    override fun getSpecificity(): Int = selector.specificity

    private fun matchesSimple(simple: IR.SimpleSelector, view: View): Boolean {
        if (simple.element != null && !isElement(view, simple.element)) return false
        if (simple.id != null && simple.id != ThemingUtils.getStyleId(view)) return false
        return ThemingUtils.getStyleClasses(view).containsAll(simple.classes)
    }

    private fun isElement(view: View, element: String): Boolean {
        var type: Class<*>? = view.javaClass
        while (type != null) {
            if (type.simpleName == element) return true
            type = type.superclass
        }
        return false
    }
}

/**
 * Adds a rule to the engine for each rule of the compiled theme, in the theme's order. Fonts are
 * looked up by name through [fontForName]; a font it does not know keeps the view's typeface and
 * only sets the size. Custom (`--name`) declarations are for web content and do nothing here.
 */
fun ThemingEngine.addThemeDefinitionRules(definition: IR.Theme, fontForName: (String) -> Typeface?) {
    for (rule in definition.rules) {
        val states = rule.selector.chain.lastOrNull()?.states.orEmpty()
        val state = states.firstOrNull()?.let { ViewState.fromPseudoClass(it) ?: continue } ?: ViewState.NORMAL
        val declarations = rule.declarations
        addRule(HcssSelector(rule.selector), Declaration<Themable> { themable ->
            for (declaration in declarations) apply(themable, declaration, state, fontForName)
        })
    }
}

private fun apply(themable: Themable, declaration: IR.Declaration, state: ViewState, fontForName: (String) -> Typeface?) {
    val value = declaration.value
    when (declaration.property) {
        "color" -> themable.setForegroundColor((value as IR.Value.ColorValue).color.toArgb(), state)
        "background-color" -> themable.setBackgroundColor((value as IR.Value.ColorValue).color.toArgb(), state)
        "border-color" -> themable.setBorderColor((value as IR.Value.ColorValue).color.toArgb())
        "border-width" -> themable.setBorderWidthDp(value.number())
        "corner-radius" -> themable.setCornerRadiusDp(value.number())
        "font-size" -> themable.setTextSize(value.number())
        "letter-spacing" -> themable.setLetterSpacing(value.number())
        "alpha" -> themable.setAlpha(value.number())
        "font" -> {
            val font = (value as IR.Value.Font).font
            fontForName(font.name)?.let { themable.setTypeface(it) }
            themable.setTextSize(font.size)
        }
        "line-spacing" -> (value as IR.Value.Numbers).values.let { themable.setLineSpacing(it[0], it[1]) }
        "padding" -> when (value) {
            is IR.Value.Numbers -> value.values.let { (top, right, bottom, left) -> themable.setPaddingDp(left, top, right, bottom) }
            else -> themable.setPaddingDp(value.number())
        }
        "text-transform" -> when (value.keyword()) {
            "uppercase" -> themable.setAllCaps(true)
            "lowercase" -> themable.setAllLowerCase(true)
            else -> themable.setAllCaps(false)
        }
        "text-align" -> themable.setTextAlign(
            when (value.keyword()) {
                "center" -> Gravity.CENTER_HORIZONTAL
                "end" -> Gravity.END
                else -> Gravity.START
            }
        )
        "visibility" -> themable.setVisibility(
            when (value.keyword()) {
                "invisible" -> View.INVISIBLE
                "gone" -> View.GONE
                else -> View.VISIBLE
            }
        )
    }
}

private fun IR.Value.number(): Float = (this as IR.Value.Number).value

private fun IR.Value.keyword(): String = (this as IR.Value.Keyword).value
