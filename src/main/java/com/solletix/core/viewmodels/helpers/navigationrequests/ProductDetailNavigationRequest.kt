package com.solletix.core.viewmodels.helpers.navigationrequests

import com.solletix.core.SolletixApplication
import com.solletix.core.fragments.NavigationControllerFragmentInterface
import com.solletix.core.fragments.ProductDetailFragment
import com.solletix.core.library.datasources.DetailedProductDatasourceFactory
import javax.inject.Inject

/**
 * Opens the product detail pager on the products of [datasourceSpec], at [index]. Each read of
 * [fragment] builds a new pager.
 */
class ProductDetailNavigationRequest(
    val datasourceSpec: DetailedProductDatasourceFactory.Spec,
    val index: Int
) : ContentNavigationRequest {

    @Inject
    lateinit var datasourceFactory: DetailedProductDatasourceFactory

    init {
        SolletixApplication.getComponent().inject(this)
    }

    override val fragment: NavigationControllerFragmentInterface
        get() = ProductDetailFragment.newInstance(datasourceSpec, index, false)
}
