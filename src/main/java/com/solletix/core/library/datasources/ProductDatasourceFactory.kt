package com.solletix.core.library.datasources

import android.os.Parcelable

import com.solletix.core.library.fetchcontroller.Datasource
import com.solletix.core.models.catalog.products.DetailedProduct
import com.solletix.core.repositories.ProductRepository
import com.solletix.core.repositories.ProductSelectionRepository
import com.solletix.core.repositories.UserProductListRepository

import javax.inject.Inject

/** Makes the datasource of a product list from the spec a screen was given. */
class ProductDatasourceFactory @Inject constructor(
    private val productSelectionRepository: ProductSelectionRepository,
    private val detailedProductDatasourceFactory: DetailedProductDatasourceFactory,
    private val userProductListRepository: UserProductListRepository,
    private val productRepository: ProductRepository,
) {

    /** Names a product list; parcelled with the screen's arguments. */
    interface Spec : Parcelable

    fun create(spec: Spec): Datasource<DetailedProduct> = when (spec) {
        is ProductSelectionDatasource.Spec -> ProductSelectionDatasource(productSelectionRepository, spec.productSelection)
        is WrapperDatasource.Spec -> WrapperDatasource(userProductListRepository, spec.listType)
        is ProductIdsDatasource.Spec -> ProductIdsDatasource(productRepository, spec.productIds)
        else -> throw IllegalArgumentException("No product datasource for $spec")
    }
}
