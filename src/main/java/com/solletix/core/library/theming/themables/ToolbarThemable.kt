package com.solletix.core.library.theming.themables

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.TypedValue
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.solletix.core.library.util.StatefulColor

/**
 * Themes a [Toolbar]: the foreground color reaches its title, its navigation and overflow icons
 * and its menu items; the title size is set on the title view.
 */
open class ToolbarThemable(view: Toolbar) : ViewThemable<Toolbar>(view) {

    override fun setForegroundColorInternal(color: StatefulColor) {
        val normal = color.getDefaultColor()
        view.setTitleTextColor(color.toColorStateList())
        view.setSubtitleTextColor(color.toColorStateList())
        val filter = PorterDuffColorFilter(normal, PorterDuff.Mode.SRC_IN)
        view.navigationIcon?.mutate()?.colorFilter = filter
        view.overflowIcon?.mutate()?.colorFilter = filter
        val menu = view.menu
        for (i in 0 until menu.size()) {
            menu.getItem(i).icon?.mutate()?.colorFilter = filter
        }
    }

    /** Size in sp of the toolbar's title. */
    fun setTitleTextSize(size: Float) {
        for (i in 0 until view.childCount) {
            val child = view.getChildAt(i)
            if (child is TextView && child.text == view.title) {
                child.setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
            }
        }
    }
}
