package com.solletix.core.models.catalog.products

import io.reactivex.rxjava3.core.Observable

/**
 * A product shown on a product page: the list-level [product] at once, the [detailedProduct] once
 * loaded, and what was chosen before ([initialConfiguration], [customisation]), e.g. when editing a
 * cart item.
 */
class ProductPair @JvmOverloads constructor(
    @JvmField val product: Observable<Product>,
    @JvmField val detailedProduct: Observable<DetailedProduct>,
    @JvmField val initialConfiguration: ProductConfiguration? = null,
    @JvmField val customisation: ProductCustomisation? = null,
) {
    /**
     * The same pair with another initial configuration and only the detailed products the
     * predicate accepts.
     */
    fun filterPair(initialConfiguration: ProductConfiguration?, predicate: (DetailedProduct) -> Boolean): ProductPair {
        return ProductPair(product, detailedProduct.filter { predicate(it) }, initialConfiguration, customisation)
    }
}
