package com.solletix.core.viewmodels.helpers.navigationrequests

import com.solletix.core.SolletixApplication
import com.solletix.core.fragments.CatalogBrowseFragment
import com.solletix.core.fragments.NavigationControllerFragmentInterface
import com.solletix.core.library.catalog.CatalogBrowseSpec
import com.solletix.core.library.catalog.LiveCatalogBrowseSpec
import com.solletix.core.models.catalog.categories.Category
import com.solletix.core.models.catalog.products.filters.FilterList
import com.solletix.core.repositories.CategoryRepository
import com.solletix.core.repositories.HomeWallRepository
import hu.akarnokd.rxjava3.interop.RxJavaInterop
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

/**
 * Opens the catalog browser on [spec]. Each read of [fragment] builds a new browser.
 */
class CatalogBrowseNavigationRequest : ContentNavigationRequest {

    @Inject
    lateinit var liveSpecFactory: LiveCatalogBrowseSpec.Factory

    @Inject
    lateinit var categoryRepository: CategoryRepository

    @Inject
    lateinit var homeWallRepository: HomeWallRepository

    val spec: CatalogBrowseSpec

    constructor(spec: CatalogBrowseSpec) {
        SolletixApplication.getComponent().inject(this)
        this.spec = spec
    }

    /**
     * The spec of a category comes from the live catalog menu, with the given filters.
     */
    constructor(categoryId: String, filterList: FilterList?) {
        SolletixApplication.getComponent().inject(this)
        this.spec = liveSpecFactory.create(categoryId, filterList)
    }

    /**
     * Loads the selected sub category (the repository keeps it), e.g. behind a loading screen; for
     * a home wall's preview, loads the preview (and emits no category), failing for an unknown one.
     */
    fun load(): Observable<Category> {
        (spec as? CatalogBrowseSpec.HomewallPreviewSpec)?.let { return homeWallRepository.getHomeWallPreview(it.homewallId).take(1).ignoreElements().toObservable() }
        val selected = (spec as? CatalogBrowseSpec.MenuItemSpec)?.selectedSubItemIdentifier ?: return Observable.empty()
        return RxJavaInterop.toV3Observable(categoryRepository.getCategory(selected)).take(1)
    }

    override val fragment: NavigationControllerFragmentInterface
        get() = CatalogBrowseFragment.newInstance(spec)
}
