package com.solletix.core.repositories

import com.solletix.core.library.analytics.PerformanceTracker
import com.solletix.core.library.api.ApiService
import com.solletix.core.library.datacore.CategoriesParser
import com.solletix.core.library.datacore.DataCore
import com.solletix.core.library.menu.CategoryMenuItemProvider
import com.solletix.core.models.catalog.categories.Category

import hu.akarnokd.rxjava3.interop.RxJavaInterop

import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Scheduler

import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

/** Categories from the API, kept in the [DataCore] with their children once loaded. */
@Singleton
class CategoryRepository @Inject constructor(
    private val apiService: ApiService,
    private val dataCore: DataCore,
    private val categoriesParser: CategoriesParser,
    @Named("mainThread") private val mainThread: Scheduler,
    private val performanceTracker: PerformanceTracker,
) {

    /** The category if it (or a parent listing it) was loaded before, else null. */
    fun getCached(categoryId: String): Category? = dataCore.getEntity(Category.Identifier(categoryId))

    /** The cached category at once, else the one the API returns, on the main thread. */
    fun getCategory(categoryId: String): rx.Observable<Category> {
        val cached = getCached(categoryId)
        val category = if (cached != null) {
            io.reactivex.rxjava3.core.Observable.just(cached)
        } else {
            (if (categoryId == CategoryMenuItemProvider.ROOT_CATEGORY_ID) apiService.storefront.rootCategory else apiService.storefront.getCategory(categoryId))
                .map { categoriesParser.parse(it) }
                .observeOn(mainThread)
        }
        return RxJavaInterop.toV1Observable(category, BackpressureStrategy.BUFFER)
    }
}
