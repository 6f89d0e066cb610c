package com.solletix.core.library.menu

import com.solletix.core.library.resources.Resources
import com.solletix.core.library.util.TopLevelNavigationManager
import com.solletix.core.models.navigation.MenuItem
import io.reactivex.rxjava3.core.Observable

/**
 * Puts the lookbooks entry under the root of the shop menu.
 */
class LookbooksMenuItemProvider(
    private val topLevelNavigationManager: TopLevelNavigationManager,
    private val resources: Resources,
) : MenuItemProvider {

    override fun childItems(item: MenuItem): Observable<out List<MenuItem>> {
        return if (item == CatalogMenuController.ROOT_ITEM)
            Observable.just(listOf(lookbooksItem()))
        else
            Observable.just(listOf())
    }

    override fun menuItem(identifier: MenuItem.Identifier): Observable<MenuItem> {
        return if (identifier.id == LookbooksMenuItem.ID) Observable.just(lookbooksItem()) else Observable.empty()
    }

    private fun lookbooksItem(): MenuItem = LookbooksMenuItem(resources.getString(TITLE))

    /** The menu entry that opens the lookbooks. */
    class LookbooksMenuItem(title: String) : MenuItem(ID, title) {
        companion object {
            const val ID = CatalogMenuController.RESERVED_ID_PREFIX + "lookbooks"
        }
    }

    companion object {
        private const val TITLE = "menu_item_lookbooks"
    }
}
