package com.solletix.core.models.catalog.products

import com.solletix.core.library.room.entities.cart.ProductLabel
import com.solletix.core.library.room.entities.cart.ProductPromotion

/**
 * What the app shows of a product: texts, gallery, labels, promotions and price.
 */
interface ProductInfo {
    val id: String
    val name: String
    val sku: String
    val isAvailable: Boolean
    val caption: String?
    val description: String?
    val specifications: String?
    val sizeGuideUrl: String?
    val webUrl: String?

    /** The first image of the gallery, if any. */
    val imagePath: String?
    val mediaList: List<Media>
    val priceInfo: PriceInfo?
    val isFreeOfCharge: Boolean
    val labels: List<ProductLabel>
    val promotions: List<ProductPromotion>

    /** The display value of a custom attribute, e.g. the "manufacturer"; null when absent. */
    fun getCustomAttributeString(attributeCode: String): String?

    /** The display name of a custom attribute; null when absent. */
    fun getCustomAttributeName(attributeCode: String): String?
}
