package com.solletix.core.models.catalog.products

import com.solletix.core.library.room.entities.cart.ProductLabel
import com.solletix.core.library.room.entities.cart.ProductPromotion
import com.solletix.core.models.catalog.products.attributes.CustomAttribute
import com.solletix.core.viewmodels.ProductConfigurator
import com.solletix.core.viewmodels.configuration.ProductConfiguratorFactory

/**
 * A product bought as it is, without choosing a variant; also each variant of a variable product.
 */
class FixedProduct(
    id: String, name: String, sku: String, isStoreAvailabilityEnabled: Boolean = false,
    isAvailable: Boolean = true, caption: String? = null, mediaList: List<Media> = listOf(),
    labels: List<ProductLabel> = listOf(), promotions: List<ProductPromotion> = listOf(),
    freeOfCharge: Boolean = false, pricing: Pricing, description: String? = null,
    specifications: String? = null, sizeGuideUrl: String? = null, webUrl: String? = null,
    customAttributes: Collection<CustomAttribute> = listOf(),
    variationAttributeValuesMap: Map<String, String>? = null, parentProduct: Identifier? = null,
    prefillBucket: String? = null,
) : DetailedProduct(
    id, name, sku, isStoreAvailabilityEnabled, isAvailable, caption, mediaList, labels, promotions, freeOfCharge, pricing,
    description, specifications, sizeGuideUrl, webUrl, customAttributes, variationAttributeValuesMap, parentProduct, prefillBucket
) {
    override fun createConfigurator(factory: ProductConfiguratorFactory, pair: ProductPair, shouldReserveSpace: Boolean): ProductConfigurator {
        return factory.createFixedConfigurator(pair, shouldReserveSpace)
    }
}
