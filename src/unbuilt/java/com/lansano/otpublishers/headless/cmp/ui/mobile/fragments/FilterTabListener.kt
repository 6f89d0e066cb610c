package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments

import android.graphics.Color
import android.view.ViewGroup

import com.google.android.material.tabs.TabLayout
import com.lansano.otpublishers.headless.R
import com.lansano.otpublishers.headless.cmp.ui.datamodels.VendorListData

/**
 * [TabLayout.OnTabSelectedListener] instance which tints the background of the selected tab,
 * clears it on the unselected tab, and triggers specific fragment actions based on the tab's tag.
 *
 * @param filterOption The filter option associated with the tab.
 * @param tabColor The color to apply to selected tabs.
 * @param tabContainer The container view for tabs.
 */
class FilterTabListener(
    val owner: ConsentFragment,
    val filterOption: VendorListData,
    val tabColor: Int,
    val tabContainer: ViewGroup
): TabLayout.OnTabSelectedListener {
    override fun onTabReselected(tab: TabLayout.Tab) {}

    override fun onTabSelected(tab: TabLayout.Tab) {
        // context is null once the owner is detached; the tint is then skipped but the tab action
        // below still runs.
        owner.context?.let { context ->
            val drawable = compat.DrawableLoader.getDrawable(context, R.drawable.ot_tab_button_bg)?.mutate()
            drawable?.setTint(tabColor)
            // Assumes the tab position equals the child index in tabContainer.
            tabContainer.getChildAt(tab.position).background = drawable
        }

        // Only Int tags 0, 1 and 2 trigger an action; any other tag does nothing.
        when (tab.tag) {
            0 -> {
                owner.showFirstTabContent(filterOption)
            }

            1 -> {
                owner.showSecondTabContent()
            }

            2 -> {
                owner.showThirdTabContent(filterOption)
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        owner.context?.let { context ->
            val drawable = compat.DrawableLoader.getDrawable(context, R.drawable.ot_tab_button_bg)?.mutate()
            // A transparent tint clears the highlight from the deselected tab.
            drawable?.setTint(Color.TRANSPARENT)
            tabContainer.getChildAt(tab.position).background = drawable
        }
    }
}
