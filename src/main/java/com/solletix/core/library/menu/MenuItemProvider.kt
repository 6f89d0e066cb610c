package com.solletix.core.library.menu

import com.solletix.core.models.navigation.MenuItem
import io.reactivex.rxjava3.core.Observable

/**
 * A source of catalog menu entries. The [CatalogMenuController] asks every registered provider and
 * joins their answers in registration order.
 */
interface MenuItemProvider {

    /** The entries this provider puts under [item]; an empty list when it has none there. */
    fun childItems(item: MenuItem): Observable<out List<MenuItem>>

    /** The entry with [identifier] if this provider makes it; completes without an item if not. */
    fun menuItem(identifier: MenuItem.Identifier): Observable<MenuItem>
}
