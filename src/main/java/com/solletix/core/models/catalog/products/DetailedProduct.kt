package com.solletix.core.models.catalog.products

import com.solletix.core.library.datacore.Entity
import com.solletix.core.library.datacore.StringIdentifier
import com.solletix.core.library.room.entities.cart.ProductLabel
import com.solletix.core.library.room.entities.cart.ProductPromotion
import com.solletix.core.models.catalog.products.attributes.CustomAttribute
import com.solletix.core.viewmodels.ProductConfigurator
import com.solletix.core.viewmodels.configuration.ProductConfiguratorFactory

/**
 * A product as the product page shows it. A variant knows its [parentProduct] and its values of
 * the parent's variation attributes ([variationAttributeValuesMap], attribute id to value id).
 */
abstract class DetailedProduct(
    id: String, name: String, sku: String, isStoreAvailabilityEnabled: Boolean = false,
    isAvailable: Boolean = true, caption: String? = null, mediaList: List<Media> = listOf(),
    labels: List<ProductLabel> = listOf(), promotions: List<ProductPromotion> = listOf(),
    freeOfCharge: Boolean = false, pricing: Pricing,
    override val description: String? = null,
    override val specifications: String? = null,
    override val sizeGuideUrl: String? = null,
    override val webUrl: String? = null,
    override val customAttributes: Collection<CustomAttribute> = listOf(),
    val variationAttributeValuesMap: Map<String, String>? = null,
    val parentProduct: Identifier? = null,
    val prefillBucket: String? = null,
) : Product(id, name, sku, isStoreAvailabilityEnabled, isAvailable, caption, mediaList, labels, promotions, freeOfCharge, pricing),
    Entity<DetailedProduct> {

    class Identifier(productId: String) : StringIdentifier<DetailedProduct>(DetailedProduct::class.java, productId) {
        val productId: String
            get() = stringValue
    }

    override val identifier: Identifier
        get() = Identifier(id)

    /** The variation attribute values of this product, empty for a product without variants. */
    fun getConfiguration(): VariableProductConfiguration = VariableProductConfiguration.fromValueMap(variationAttributeValuesMap)

    abstract fun createConfigurator(factory: ProductConfiguratorFactory, pair: ProductPair, shouldReserveSpace: Boolean): ProductConfigurator
}
