package com.solletix.core.library.menu

import com.solletix.core.library.resources.Resources
import com.solletix.core.models.navigation.HomeMenuItem
import com.solletix.core.models.navigation.MenuItem
import io.reactivex.rxjava3.core.Observable

/**
 * Puts the home entry under the root of the shop menu.
 */
class DefaultMenuItemsProvider(private val resources: Resources) : MenuItemProvider {

    override fun childItems(item: MenuItem): Observable<out List<MenuItem>> {
        return if (item == CatalogMenuController.ROOT_ITEM)
            Observable.just(listOf(homeItem()))
        else
            Observable.just(listOf())
    }

    override fun menuItem(identifier: MenuItem.Identifier): Observable<MenuItem> {
        return if (identifier.id == HomeMenuItem.ID) Observable.just(homeItem()) else Observable.empty()
    }

    private fun homeItem(): MenuItem = HomeMenuItem(resources.getString(HOME_TITLE))

    companion object {
        private const val HOME_TITLE = "menu_item_home"
    }
}
