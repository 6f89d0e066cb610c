/*
 * Gives the catalog preview root one child, a home preview item built from resources; every other
 * item gets an empty list, and identifier lookups emit nothing.
 */
package com.solletix.core.library.menu

import com.solletix.core.library.resources.Resources
import com.solletix.core.models.navigation.HomePreviewMenuItem
import com.solletix.core.models.navigation.MenuItem
import io.reactivex.rxjava3.core.Observable

class HomeWallPreviewMenuItemProvider(private val resources: Resources) : MenuItemProvider {
    override fun childItems(item: MenuItem): Observable<out List<MenuItem>> {
        // Identity check: an item that is equal but is a different instance gets no preview child.
        return if (item === CatalogMenuController.ROOT_ITEM_FOR_PREVIEW)
            Observable.just(listOf(HomePreviewMenuItem(resources)))
        else
            Observable.just(listOf())
    }

    override fun menuItem(identifier: MenuItem.Identifier): Observable<MenuItem> {
        return Observable.empty()
    }
}
