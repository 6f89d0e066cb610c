/*
 * Defines the kinds of page the catalog browser can show as a closed set of four variants, each
 * with an id, title, menu item and analytics kind. Two variants take their id and title from a
 * supplied menu item. The other two take id and title directly and build a detached menu item from
 * them.
 */
package com.solletix.core.library.catalog

import com.solletix.core.library.datasources.ProductDatasourceFactory
import com.solletix.core.library.productselections.ProductSelection
import com.solletix.core.library.recommendations.PersonalRecommendations
import com.solletix.core.models.catalog.categories.CategoryTitleColor
import com.solletix.core.models.catalog.products.filters.FilterList
import com.solletix.core.models.navigation.CategoryMenuItem
import com.solletix.core.models.navigation.DetachedMenuItem
import com.solletix.core.models.navigation.MenuItem

sealed class CatalogBrowsePage {

    abstract val id: String
    abstract val title: String

    abstract val menuItem: MenuItem

    abstract val analyticsKind: AnalyticsKind

    data class MenuItemPage(override val menuItem: MenuItem, val filterList: FilterList? = null) :
        CatalogBrowsePage() {
        override val id: String
            get() = menuItem.id

        override val title: String
            get() = menuItem.title

        override val analyticsKind: AnalyticsKind
            get() = AnalyticsKind.CATEGORY

        val categoryTitleColor: CategoryTitleColor?
            get() = (menuItem as? CategoryMenuItem)?.categoryTitleColor

        /**
         * Precondition: menuItem must be a CategoryMenuItem, because the unchecked cast throws
         * ClassCastException otherwise. categoryTitleColor above yields null in that case instead.
         */
        val recommendations: PersonalRecommendations
            get() = (menuItem as CategoryMenuItem).personalRecommendations
    }

    data class HomeWallPreviewMenuItemPage(
        override val menuItem: MenuItem,
        val homewallId: String
    ) :
        CatalogBrowsePage() {
        override val id: String
            get() = menuItem.id

        override val title: String
            get() = menuItem.title

        override val analyticsKind: AnalyticsKind
            get() = AnalyticsKind.CATEGORY

        /**
         * The same CategoryMenuItem precondition applies here, since the cast is unchecked.
         */
        val recommendations: PersonalRecommendations
            get() = (menuItem as CategoryMenuItem).personalRecommendations
    }

    data class ProductSelectionPage(
        override val id: String,
        override val title: String,
        val productSelection: ProductSelection
    ) : CatalogBrowsePage() {
        /**
         * Built once at construction from id and title. As a body property it is left out of
         * equals and hashCode, and copy() rebuilds it from the new values.
         */
        override val menuItem: MenuItem = DetachedMenuItem(id, title)
        override val analyticsKind: AnalyticsKind
            get() = AnalyticsKind.CATEGORY
    }

    data class DatasourceSpecPage(
        override val id: String,
        override val title: String,
        val datasourceSpec: ProductDatasourceFactory.Spec,
    ) : CatalogBrowsePage() {
        override val menuItem: MenuItem = DetachedMenuItem(id, title)
        /**
         * This is the only variant reporting PRODUCT_LIST_ALL_PRODUCTS; the other three report
         * CATEGORY.
         */
        override val analyticsKind: AnalyticsKind
            get() = AnalyticsKind.PRODUCT_LIST_ALL_PRODUCTS
    }
}
