package com.solletix.core.models.catalog.products

import com.solletix.core.library.room.entities.cart.ProductLabel
import com.solletix.core.library.room.entities.cart.ProductPromotion
import com.solletix.core.models.catalog.products.attributes.CustomAttribute

/**
 * A product as product lists show it. [DetailedProduct] adds the texts and attributes of the
 * product page.
 */
open class Product(
    override val id: String,
    override val name: String,
    override val sku: String,
    val isStoreAvailabilityEnabled: Boolean = false,
    override val isAvailable: Boolean = true,
    override val caption: String? = null,
    override val mediaList: List<Media> = listOf(),
    override val labels: List<ProductLabel> = listOf(),
    override val promotions: List<ProductPromotion> = listOf(),
    val freeOfCharge: Boolean = false,
    val pricing: Pricing,
) : ProductInfo {

    /** What a product tile highlights. */
    enum class Special {
        NONE, SALE, SOLD_OUT
    }

    open val customAttributes: Collection<CustomAttribute>
        get() = listOf()

    override val description: String?
        get() = null
    override val specifications: String?
        get() = null
    override val sizeGuideUrl: String?
        get() = null
    override val webUrl: String?
        get() = null

    override val imagePath: String?
        get() = mediaList.firstOrNull { it is Media.Image }?.url ?: mediaList.firstOrNull()?.let { (it as? Media.Video)?.placeholder }

    override val priceInfo: PriceInfo
        get() = pricing

    override val isFreeOfCharge: Boolean
        get() = freeOfCharge || pricing.isFreeOfCharge

    override fun getCustomAttributeString(attributeCode: String): String? =
        customAttributes.firstOrNull { it.id == attributeCode }?.displayValueString

    override fun getCustomAttributeName(attributeCode: String): String? =
        customAttributes.firstOrNull { it.id == attributeCode }?.name

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as Product
        return id == other.id && sku == other.sku && pricing == other.pricing && isAvailable == other.isAvailable
    }

    override fun hashCode(): Int = 31 * id.hashCode() + sku.hashCode()

    override fun toString(): String = "${javaClass.simpleName}($id, $name)"
}
