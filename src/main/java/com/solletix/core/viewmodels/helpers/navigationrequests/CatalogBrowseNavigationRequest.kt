package com.solletix.core.viewmodels.helpers.navigationrequests

import com.solletix.core.SolletixApplication
import com.solletix.core.fragments.CatalogBrowseFragment
import com.solletix.core.fragments.NavigationControllerFragmentInterface
import com.solletix.core.library.catalog.CatalogBrowseSpec
import com.solletix.core.library.catalog.LiveCatalogBrowseSpec
import com.solletix.core.models.catalog.products.filters.FilterList
import javax.inject.Inject

/**
 * Opens the catalog browser on [spec]. Each read of [fragment] builds a new browser.
 */
class CatalogBrowseNavigationRequest : ContentNavigationRequest {

    @Inject
    lateinit var liveSpecFactory: LiveCatalogBrowseSpec.Factory

    val spec: CatalogBrowseSpec

    constructor(spec: CatalogBrowseSpec) {
        this.spec = spec
    }

    /**
     * The spec of a category comes from the live catalog menu, with the given filters.
     */
    constructor(categoryId: String, filterList: FilterList?) {
        SolletixApplication.getComponent().inject(this)
        this.spec = liveSpecFactory.create(categoryId, filterList)
    }

    override val fragment: NavigationControllerFragmentInterface
        get() = CatalogBrowseFragment.newInstance(spec)
}
