package com.solletix.core.library.theming

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.solletix.core.library.theming.selectors.Selector
import com.solletix.core.library.theming.subjects.ViewThemingSubject
import com.solletix.core.library.theming.themables.Themable
import com.solletix.core.library.theming.utils.ThemingUtils
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Holds the theme's rules and applies the ones whose selector matches a view to the view's
 * themable, in the order they were added (or by specificity, then order, when
 * [setApplyRulesInSpecificityOrder] is on, as for stylesheets).
 */
@Singleton
class ThemingEngine @Inject constructor() {
    private val rules = mutableListOf<Rule>()
    private var applyRulesInSpecificityOrder = false

    fun setApplyRulesInSpecificityOrder(inOrder: Boolean) {
        applyRulesInSpecificityOrder = inOrder
    }

    /** Not generic, so a Kotlin lambda gets a plain [Themable] (cast it for a kind's own members). */
    fun addRule(selector: Selector<*>, declaration: Declaration<out Themable>) {
        rules.add(Rule(selector, declaration, rules.size))
    }

    fun removeAllRules() {
        rules.clear()
    }

    /** The rules that apply to the view, in the order they are applied. */
    fun rulesFor(view: View): List<Rule> {
        val matching = rules.filter { it.selector.matches(view) }
        return if (applyRulesInSpecificityOrder) matching.sortedWith(compareBy({ it.selector.specificity }, { it.order })) else matching
    }

    /** Themes the view and, for view groups, every descendant. */
    fun themeView(view: View) {
        applyRules(view)
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) themeView(view.getChildAt(i))
        }
    }

    private fun applyRules(view: View) {
        val matching = rulesFor(view)
        ThemingUtils.didTheme(view)
        if (matching.isEmpty()) return
        val themable = ViewThemingSubject.themableFor(view)
        themable.willApplyRules(matching)
        for (rule in matching) {
            themable.willApplyRule(rule)
            try {
                rule.apply(themable)
            } catch (e: ClassCastException) {
                // A declaration written for another kind of themable does not apply to this view.
            }
            themable.didApplyRule(rule)
        }
        themable.didApplyRules(matching)
        themable.recycle()
    }

    companion object {
        /** Themes every view the activity's content gets from now on, as it is added. */
        @JvmStatic
        fun init(activity: Activity) {
            activity.findViewById<ViewGroup>(android.R.id.content)
                .setOnHierarchyChangeListener(HierarchyListener(activity))
        }
    }
}
