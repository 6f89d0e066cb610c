package com.solletix.core.library.theming.themables

import com.solletix.core.library.theming.Rule
import com.solletix.core.library.util.StatefulColor
import com.solletix.core.ui.FilterButton

/**
 * Themes the [FilterButton]: the foreground color is its title's; its row of title and reset icon
 * is themed as an icon button through [iconButtonThemable].
 */
open class FilterButtonThemable(view: FilterButton) : ViewThemable<FilterButton>(view) {

    private var inner: IconButtonThemable? = null

    /** The themable of the button's icon-and-label row, made on first use in a rule pass. */
    val iconButtonThemable: IconButtonThemable
        get() = inner ?: IconButtonThemable(view).also { inner = it }

    override fun setForegroundColorInternal(color: StatefulColor) {
        view.titleTextView.setTextColor(color.toColorStateList())
    }

    override fun didApplyRules(rules: List<Rule>) {
        inner?.didApplyRules(rules)
        inner = null
        super.didApplyRules(rules)
    }
}
