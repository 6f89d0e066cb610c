package com.solletix.core.viewmodels.helpers.navigationrequests

import com.solletix.core.SolletixApplication
import com.solletix.core.fragments.NavigationControllerFragmentInterface
import com.solletix.core.fragments.ProductDetailFragment
import com.solletix.core.library.datasources.DetailedProductDatasourceFactory
import com.solletix.core.library.fetchcontroller.Datasource
import com.solletix.core.models.catalog.products.DetailedProduct
import com.solletix.core.models.catalog.products.ProductPair
import com.solletix.core.util.Range
import io.reactivex.rxjava3.core.Observable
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

    /** Loads the product the pager opens at (the repository keeps it), e.g. behind a loading screen. */
    fun load(): Observable<DetailedProduct> = Observable.create<ProductPair> { emitter ->
        datasourceFactory.create(datasourceSpec).fetchObjectsInRange(Range(index, 1), object : Datasource.DatasourceCallbacks<ProductPair> {
            override fun onSuccess(totalItemCount: Int, objects: List<ProductPair>?) {
                objects?.firstOrNull()?.let { emitter.onNext(it) }
                emitter.onComplete()
            }

            override fun onFailure(error: Throwable) = emitter.onError(error)
        })
    }.concatMap { it.detailedProduct.take(1) }
}
