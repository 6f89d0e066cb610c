package com.solletix.core.library.menu

import com.solletix.core.library.datacore.DataCore
import com.solletix.core.models.navigation.HomeMenuItem
import com.solletix.core.models.navigation.MenuItem
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import java.util.concurrent.CopyOnWriteArrayList
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

/**
 * Builds the catalog menu from the registered [MenuItemProvider]s: the children of an item are the
 * children every provider gives, in the order the providers were added.
 */
@Singleton
class CatalogMenuController @Inject constructor(
    @Suppress("UNUSED_PARAMETER") dataCore: DataCore,
    @Named("mainThread") private val mainThread: Scheduler,
) {

    private val providers = CopyOnWriteArrayList<MenuItemProvider>()

    fun addItemProvider(provider: MenuItemProvider) {
        providers.add(provider)
    }

    /**
     * The children of [item] from all providers, joined in provider order; emits again whenever a
     * provider's list changes, on the main thread.
     */
    fun childItems(item: MenuItem): Observable<List<MenuItem>> {
        val sources = providers.map { it.childItems(item) }
        if (sources.isEmpty()) return Observable.just(emptyList())
        return Observable.combineLatest(sources) { lists ->
            lists.flatMap { @Suppress("UNCHECKED_CAST") (it as List<MenuItem>) }
        }.observeOn(mainThread)
    }

    /**
     * The item with [identifier]: the root itself, else the first item any provider resolves.
     * Completes without an item when no provider knows the identifier.
     */
    fun menuItem(identifier: MenuItem.Identifier): Observable<MenuItem> {
        if (identifier == ROOT_ITEM.identifier) return Observable.just(ROOT_ITEM)
        if (identifier == ROOT_ITEM_FOR_PREVIEW.identifier) return Observable.just(ROOT_ITEM_FOR_PREVIEW)
        return Observable.merge(providers.map { it.menuItem(identifier) })
            .take(1)
            .observeOn(mainThread)
    }

    /** The invisible top of a menu tree; only the controller creates it. */
    class RootMenuItem internal constructor(id: String) : MenuItem(id, "")

    companion object {
        /** Ids of entries that are not catalog categories start with this. */
        const val RESERVED_ID_PREFIX = "menu_item_"

        /** The root of the shop menu. */
        @JvmField
        val ROOT_ITEM: MenuItem = RootMenuItem(RESERVED_ID_PREFIX + "root")

        /** The root of the home-wall preview menu. */
        @JvmField
        val ROOT_ITEM_FOR_PREVIEW: MenuItem = RootMenuItem(RESERVED_ID_PREFIX + "root_preview")

        /** The category id a menu identifier names, or null for the root and other non-category entries. */
        @JvmStatic
        fun categoryId(identifier: String?): String? {
            if (identifier == null || identifier.startsWith(RESERVED_ID_PREFIX) || identifier == HomeMenuItem.ID) return null
            return identifier
        }
    }
}
