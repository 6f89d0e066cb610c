package com.solletix.core.library.theming.themables

import com.google.android.material.tabs.TabLayout

/**
 * Themes a Material [TabLayout]: the selected tab's indicator and the tab label colors.
 */
open class TabLayoutThemable(view: TabLayout) : ViewThemable<TabLayout>(view) {

    /** Color of the indicator under the selected tab. */
    var selectedTabColor: Int = 0
        set(value) {
            field = value
            view.setSelectedTabIndicatorColor(value)
        }

    /** Labels in [normalColor], the selected one in [selectedColor]. */
    fun setTabTextColor(normalColor: Int, selectedColor: Int) {
        view.setTabTextColors(normalColor, selectedColor)
    }
}
