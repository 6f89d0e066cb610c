package com.solletix.core.library.room.entities.cart

import com.solletix.core.models.catalog.products.Product

/**
 * The product fields a cart line shows, copied when it is added, so the line can be drawn without
 * loading the product.
 */
data class ProductInfoCache(
    val entityId: String,
    val name: String,
    val sku: String,
    val isSalable: Boolean = true,
    val imagePath: String? = null,
    val caption: String? = null,
    val effectivePrice: Double? = null,
    val originalPrice: Double? = null
) {
    companion object {
        @JvmStatic
        fun create(product: Product): ProductInfoCache = ProductInfoCache(
            entityId = product.id,
            name = product.name,
            sku = product.sku,
            isSalable = product.isAvailable,
            imagePath = product.imagePath,
            caption = product.caption,
            effectivePrice = product.pricing.effectivePrice,
            originalPrice = product.pricing.originalPrice
        )
    }
}
