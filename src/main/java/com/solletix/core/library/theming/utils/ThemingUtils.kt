package com.solletix.core.library.theming.utils

import android.content.Context
import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.solletix.core.library.theming.Rule
import com.solletix.core.library.theming.ThemingEngine
import java.util.WeakHashMap

/**
 * Keeps each view's style classes and style id, which selectors match against, and whether the
 * view still needs theming.
 */
object ThemingUtils {

    interface OnThemeListener {
        fun willApplyRules(view: View, rules: List<Rule>)
        fun didApplyRules(view: View, rules: List<Rule>)
    }

    private class Style {
        val classes = LinkedHashSet<String>()
        var id: String? = null
        var isThemingRoot = false
        var needsTheme = true
        var listener: OnThemeListener? = null
    }

    private val styles = WeakHashMap<View, Style>()

    private fun styleOf(view: View): Style = styles.getOrPut(view) { Style() }

    class StyleBuilder(private val view: View) {
        fun c(vararg classNameResIds: Int): StyleBuilder = apply {
            classNameResIds.forEach { addStyleClass(view, view.context.getString(it)) }
        }

        fun c(vararg classNames: String): StyleBuilder = apply { classNames.forEach { addStyleClass(view, it) } }

        fun id(idResId: Int): StyleBuilder = apply {
            styleOf(view).id = view.context.getString(idResId)
            setNeedsTheme(view)
        }
    }

    @JvmStatic
    fun style(view: View): StyleBuilder = StyleBuilder(view)

    @JvmStatic
    fun getStyleClasses(view: View): Set<String> = styles[view]?.classes ?: emptySet()

    @JvmStatic
    fun getStyleId(view: View): String? = styles[view]?.id

    /** Sets the view's style id (the string a selector's id matches); null removes it. */
    @JvmStatic
    fun setStyleId(view: View, id: String?) {
        val style = styleOf(view)
        if (style.id != id) {
            style.id = id
            setNeedsTheme(view)
        }
    }

    /** Adds the class to the view's style; a missing (null) view is left alone. */
    @JvmStatic
    fun addStyleClass(view: View?, styleClass: String) {
        if (view != null && styleOf(view).classes.add(styleClass)) setNeedsTheme(view)
    }

    @JvmStatic
    fun removeStyleClass(view: View?, styleClass: String) {
        if (view != null && styleOf(view).classes.remove(styleClass)) setNeedsTheme(view)
    }

    /** A theming root is themed with its whole subtree when the engine themes it. */
    @JvmStatic
    fun setIsThemingRoot(view: View, isRoot: Boolean) {
        styleOf(view).isThemingRoot = isRoot
    }

    @JvmStatic
    fun isThemingRoot(view: View): Boolean = styles[view]?.isThemingRoot ?: false

    @JvmStatic
    fun setNeedsTheme(view: View) {
        styleOf(view).needsTheme = true
    }

    @JvmStatic
    fun needsTheme(view: View): Boolean = styles[view]?.needsTheme ?: true

    @JvmStatic
    fun didTheme(view: View) {
        styleOf(view).needsTheme = false
    }

    /** Themes the view (and its subtree) if its style changed since it was last themed. */
    @JvmStatic
    fun themeIfNeeded(engine: ThemingEngine?, view: View?) {
        if (engine != null && view != null && needsTheme(view)) engine.themeView(view)
    }

    @JvmStatic
    fun setOnThemeListener(view: View, listener: OnThemeListener?) {
        styleOf(view).listener = listener
    }

    @JvmStatic
    fun getOnThemeListener(view: View): OnThemeListener? = styles[view]?.listener

    /** The style class of a cart totals line, e.g. "free_return" gives "cart_totals_line_free_return". */
    @JvmStatic
    fun cartTotalsStyleNameforLine(line: String): String = "cart_totals_line_$line"

    /** Gives a snackbar's view the snackbar class so theme rules reach it. */
    @JvmStatic
    fun makeThemable(context: Context, snackbar: Snackbar) {
        addStyleClass(snackbar.view, "snackbar")
    }
}
