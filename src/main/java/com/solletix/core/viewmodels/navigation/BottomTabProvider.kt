package com.solletix.core.viewmodels.navigation

import androidx.annotation.DrawableRes
import com.solletix.core.fragments.navigation.ContentItemContainerFragment

/**
 * The tabs of the bottom navigation, in order. Each tab has its own navigation stack, held by the
 * container fragment the tab creates.
 */
interface BottomTabProvider {

    fun tabs(): List<BottomTab>

    enum class TabId { SHOP, SEARCH, STORE_LOCATOR, STORE_HUB, FAVORITES, ACCOUNT }

    class BottomTab(
        val id: TabId,
        val title: String,
        @DrawableRes val icon: Int,
        private val containerFactory: () -> ContentItemContainerFragment
    ) {
        /** A new container fragment for this tab's stack. */
        fun createContainer(): ContentItemContainerFragment = containerFactory()
    }
}
