package com.solletix.core.library.datasources

import android.os.Parcelable

import com.solletix.core.library.cart.CartCoordinator
import com.solletix.core.library.fetchcontroller.Datasource
import com.solletix.core.library.wishlist.UserWishListDataController
import com.solletix.core.models.catalog.products.DetailedProduct
import com.solletix.core.models.catalog.products.ProductCustomisation
import com.solletix.core.models.catalog.products.ProductPair
import com.solletix.core.repositories.ProductRepository
import com.solletix.core.repositories.ProductSelectionRepository
import com.solletix.core.repositories.RelatedProductsRepository
import com.solletix.core.repositories.UserProductListRepository
import com.solletix.core.util.CrashReporter

import hu.akarnokd.rxjava3.interop.RxJavaInterop

import javax.inject.Inject

/** Makes the datasource of a product detail pager from the spec the pager was opened with. */
class DetailedProductDatasourceFactory @Inject constructor(
    private val productSelectionRepository: ProductSelectionRepository,
    private val productRepository: ProductRepository,
    private val crashReporter: CrashReporter,
    private val cartCoordinatorFactory: CartCoordinator.Factory,
    private val userProductListRepository: UserProductListRepository,
    private val relatedProductsRepository: RelatedProductsRepository,
    private val userWishListDataController: UserWishListDataController,
) {

    /** Names the products of a pager; parcelled with the pager's arguments. */
    interface Spec : Parcelable

    fun create(spec: Spec?): Datasource<ProductPair> = when (spec) {
        is SingleDetailedProductDatasource.Spec -> SingleDetailedProductDatasource(productRepository, spec.entityId)
        is CartProductsDatasource.Spec -> CartProductsDatasource(cartCoordinatorFactory.create(spec.cartType), productRepository)
        is BonusDetailedProductsDatasource.Spec -> BonusDetailedProductsDatasource(productRepository, spec.productIds)
        else -> throw IllegalArgumentException("No detailed product datasource for $spec")
    }
}

/** The pair of the product with this id, loaded when subscribed to, with the customisation it was bought with. */
internal fun ProductRepository.detailedPair(productId: String, customisation: ProductCustomisation? = null): ProductPair {
    // One request for all of the pair's subscribers (a product page has many).
    val detailed = RxJavaInterop.toV3Observable(getDetailedProduct(DetailedProduct.Identifier(productId))).cache()
    return ProductPair(detailed.map { it }, detailed, null, customisation)
}
