package com.solletix.core.library.theming.themables

import android.content.res.ColorStateList
import com.solletix.core.library.theming.BackgroundDrawable
import com.solletix.core.library.util.StatefulColor
import com.solletix.core.ui.Button
import com.solletix.core.views.util.ViewUtils

/**
 * Themes the app's [Button]: a text view whose background takes colors per state (enabled,
 * disabled, filled), an outline and the gap between its compound icon and its label.
 */
open class ButtonThemable(view: Button) : TextViewThemable<Button>(view) {

    init {
        applyStatefulBackgroundToBackgroundDrawable()
    }

    /** Background colors by state, applied once all rules have run. */
    fun setBackgroundColors(colors: StatefulColor) {
        setBackgroundColor(colors)
    }

    /** An outline of [widthDp] in the given colors by state. */
    fun setBackgroundStrokeDp(widthDp: Int, colors: ColorStateList) {
        val background = BackgroundDrawable.ensureInstalled(view)
        background.setBorderWidth(ViewUtils.dpToPx(widthDp.toFloat()))
        background.setBorderColor(colors)
    }

    fun setBackgroundStrokeDp(widthDp: Int, colors: StatefulColor) {
        setBackgroundStrokeDp(widthDp, colors.toColorStateList())
    }

    /** Space between the button's compound drawable and its label. */
    fun setItemSpacingDp(spacingDp: Int) {
        view.compoundDrawablePadding = ViewUtils.dpToPx(spacingDp.toFloat())
    }
}
