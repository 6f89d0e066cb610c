package com.solletix.core.library.catalog

import com.solletix.core.library.menu.CatalogMenuController
import com.solletix.core.library.stores.StoreConfiguration
import com.solletix.core.models.catalog.products.filters.FilterList

/**
 * Catalog browse specs for categories of the live catalog menu (the menu that
 * [CatalogMenuController] builds from the catalog), as opposed to specs of detached product
 * selections.
 */
object LiveCatalogBrowseSpec {

    class Factory(
        private val catalogMenuController: CatalogMenuController,
        private val storeConfiguration: StoreConfiguration,
    ) {
        /**
         * The spec that browses the category [categoryId] of the menu with [filterList] applied.
         * When the store shows an "all" entry for each category, the category's own products are
         * selected; otherwise the browser picks the category's first entry.
         */
        fun create(categoryId: String, filterList: FilterList?): CatalogBrowseSpec {
            val selected = if (storeConfiguration.shouldShowAllSubCategoryItem()) categoryId else null
            return CatalogBrowseSpec.MenuItemSpec(categoryId, selected, filterList)
        }
    }
}
