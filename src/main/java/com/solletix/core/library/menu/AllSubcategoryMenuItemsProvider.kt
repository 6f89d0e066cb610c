package com.solletix.core.library.menu

import com.solletix.core.library.resources.Resources
import com.solletix.core.models.navigation.MenuItem
import io.reactivex.rxjava3.core.Observable

/**
 * Adds, under each category entry, an entry that shows all products of that category.
 */
class AllSubcategoryMenuItemsProvider(private val resources: Resources) : MenuItemProvider {

    override fun childItems(item: MenuItem): Observable<out List<MenuItem>> {
        val categoryId = CatalogMenuController.categoryId(item.id)
            ?: return Observable.just(listOf())
        return Observable.just(listOf(allItem(categoryId)))
    }

    override fun menuItem(identifier: MenuItem.Identifier): Observable<MenuItem> {
        if (!identifier.id.startsWith(ID_PREFIX)) return Observable.empty()
        return Observable.just(allItem(identifier.id.removePrefix(ID_PREFIX)))
    }

    private fun allItem(categoryId: String): MenuItem =
        AllSubcategoryMenuItem(categoryId, resources.getString(TITLE))

    /** The "all" entry of the category [categoryId]. */
    class AllSubcategoryMenuItem(val categoryId: String, title: String) :
        MenuItem(ID_PREFIX + categoryId, title)

    companion object {
        private const val ID_PREFIX = CatalogMenuController.RESERVED_ID_PREFIX + "all_"
        private const val TITLE = "menu_item_all_subcategories"
    }
}
