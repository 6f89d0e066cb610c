package com.solletix.core.models.catalog.products

import com.solletix.core.library.room.entities.cart.ProductLabel

/**
 * A product's info with the price (and labels) of another product, e.g. a master product shown at
 * its cheapest variant's price.
 */
class CompositeProductInfo @JvmOverloads constructor(
    private val base: ProductInfo,
    override val priceInfo: PriceInfo?,
    override val labels: List<ProductLabel> = base.labels,
) : ProductInfo by base
