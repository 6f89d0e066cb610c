package com.solletix.core.models.catalog.products

import com.solletix.core.library.room.entities.cart.ProductLabel
import com.solletix.core.library.room.entities.cart.ProductPromotion

/**
 * A variant's info where the variant leaves out what its master product says: texts, gallery,
 * labels and custom attributes fall back to the master's.
 */
class InheritingProductInfo(private val master: ProductInfo, private val variant: DetailedProduct) : ProductInfo {
    override val id: String get() = variant.id
    override val sku: String get() = variant.sku
    override val name: String get() = variant.name.ifEmpty { master.name }
    override val isAvailable: Boolean get() = variant.isAvailable
    override val caption: String? get() = variant.caption ?: master.caption
    override val description: String? get() = variant.description ?: master.description
    override val specifications: String? get() = variant.specifications ?: master.specifications
    override val sizeGuideUrl: String? get() = variant.sizeGuideUrl ?: master.sizeGuideUrl
    override val webUrl: String? get() = variant.webUrl ?: master.webUrl
    override val mediaList: List<Media> get() = variant.mediaList.ifEmpty { master.mediaList }
    override val imagePath: String? get() = variant.imagePath ?: master.imagePath
    override val priceInfo: PriceInfo? get() = variant.priceInfo
    override val isFreeOfCharge: Boolean get() = variant.isFreeOfCharge
    override val labels: List<ProductLabel> get() = variant.labels.ifEmpty { master.labels }
    override val promotions: List<ProductPromotion> get() = variant.promotions.ifEmpty { master.promotions }

    override fun getCustomAttributeString(attributeCode: String): String? =
        variant.getCustomAttributeString(attributeCode) ?: master.getCustomAttributeString(attributeCode)

    override fun getCustomAttributeName(attributeCode: String): String? =
        variant.getCustomAttributeName(attributeCode) ?: master.getCustomAttributeName(attributeCode)
}
