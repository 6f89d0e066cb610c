package com.solletix.core.viewmodels.navigation

import com.solletix.core.R
import com.solletix.core.fragments.accounts.AccountContainerFragment
import com.solletix.core.fragments.navigation.FavoritesContainerFragment
import com.solletix.core.fragments.navigation.SearchContainerFragment
import com.solletix.core.fragments.navigation.ShopContainerFragment
import com.solletix.core.fragments.navigation.StoreHubContainerFragment
import com.solletix.core.fragments.navigation.StoreLocatorContainerFragment
import com.solletix.core.library.accounts.AccountManager
import com.solletix.core.library.resources.Resources
import com.solletix.core.library.stores.StoreConfiguration
import com.solletix.core.library.util.TopLevelNavigationManager
import com.solletix.core.viewmodels.helpers.navigationrequests.StoreHubOnstartNavigationRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.StoreLocatorNavigationRequest

/**
 * Shop and search always; the store locator when the build and the storefront support it; the
 * store hub when the build supports it; the favourites; the account last.
 */
class DefaultBottomTabProvider(
    private val resources: Resources,
    private val accountManager: AccountManager,
    private val storeConfiguration: StoreConfiguration,
    private val topLevelNavigationManager: TopLevelNavigationManager
) : BottomTabProvider {

    override fun tabs(): List<BottomTabProvider.BottomTab> {
        val tabs = ArrayList<BottomTabProvider.BottomTab>()
        tabs.add(BottomTabProvider.BottomTab(BottomTabProvider.TabId.SHOP, resources.getString(R.string.bottom_tab_shop), R.drawable.bottom_tab_shop) {
            ShopContainerFragment()
        })
        tabs.add(BottomTabProvider.BottomTab(BottomTabProvider.TabId.SEARCH, resources.getString(R.string.bottom_navigation_search_title), R.drawable.bottom_tab_search) {
            SearchContainerFragment.newInstance(null)
        })
        if (storeConfiguration.buildSupportsNativeStoreLocatorFeature() && storeConfiguration.isStoreLocatorEnabled) {
            val title = resources.getString(R.string.store_locator_title)
            tabs.add(BottomTabProvider.BottomTab(BottomTabProvider.TabId.STORE_LOCATOR, title, R.drawable.bottom_tab_store_locator) {
                StoreLocatorContainerFragment.newInstance(StoreLocatorNavigationRequest(title))
            })
        }
        if (storeConfiguration.buildSupportsFeatureStoreHub()) {
            tabs.add(BottomTabProvider.BottomTab(BottomTabProvider.TabId.STORE_HUB, resources.getString(R.string.bottom_tab_store_hub), R.drawable.bottom_tab_store_hub) {
                StoreHubContainerFragment.newInstance(StoreHubOnstartNavigationRequest(null))
            })
        }
        // The favourites are a top-level screen (their deep link opens them without a back button),
        // with the menu's favourites icons.
        tabs.add(BottomTabProvider.BottomTab(BottomTabProvider.TabId.FAVORITES, resources.getString(R.string.favorites_title), R.drawable.bottom_tab_favorites) {
            FavoritesContainerFragment()
        })
        tabs.add(BottomTabProvider.BottomTab(BottomTabProvider.TabId.ACCOUNT, resources.getString(R.string.bottom_tab_account), R.drawable.bottom_tab_account) {
            AccountContainerFragment()
        })
        return tabs
    }
}
