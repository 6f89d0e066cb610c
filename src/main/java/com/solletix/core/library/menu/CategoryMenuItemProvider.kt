package com.solletix.core.library.menu

import com.solletix.core.library.recommendations.PersonalRecommendations
import com.solletix.core.models.catalog.categories.Category
import com.solletix.core.models.navigation.CategoryMenuItem
import com.solletix.core.models.navigation.MenuItem
import com.solletix.core.repositories.CategoryRepository
import hu.akarnokd.rxjava3.interop.RxJavaInterop
import io.reactivex.rxjava3.core.Observable

/**
 * Makes the catalog categories menu entries: the top categories under the root, the subcategories
 * under each category entry.
 */
class CategoryMenuItemProvider(private val categoryRepository: CategoryRepository) : MenuItemProvider {

    override fun childItems(item: MenuItem): Observable<out List<MenuItem>> {
        val parent: Observable<Category> = when {
            item == CatalogMenuController.ROOT_ITEM -> category(ROOT_CATEGORY_ID)
            item is CategoryMenuItem -> Observable.just(item.category)
            else -> return Observable.just(listOf())
        }
        return parent.concatMap { category ->
            Observable.fromIterable(category.childIdentifiers)
                .concatMapEager { category(it.categoryId) }
                .map { menuItem(it) }
                .toList()
                .toObservable()
        }
    }

    override fun menuItem(identifier: MenuItem.Identifier): Observable<MenuItem> {
        val categoryId = optionalCategoryId(identifier.id) ?: return Observable.empty()
        return category(categoryId).map { menuItem(it) }
    }

    private fun category(categoryId: String): Observable<Category> =
        RxJavaInterop.toV3Observable(categoryRepository.getCategory(categoryId))

    private fun menuItem(category: Category): MenuItem =
        CategoryMenuItem(category, PersonalRecommendations(category))

    companion object {
        /** The app's id of the catalog's root category (fetched from the categories root). */
        const val ROOT_CATEGORY_ID = "____root"

        /** The category id a menu item identifier names, or null when it names no category. */
        @JvmStatic
        fun optionalCategoryId(identifier: String?): String? = CatalogMenuController.categoryId(identifier)
    }
}
