/*
 * Stores a Realm-managed snapshot of a product's core fields, prices, attributes, labels and
 * promotions, and offers it again through the ProductInfo and PriceInfo interfaces. create runs
 * inside a write transaction. It fills a new cache object and links fresh managed copies of each
 * attribute, label and promotion. Adapter copies the scalar values when it is built, but it still
 * reads the cache's lists. willRemove, also inside a transaction, empties the three child lists.
 */
package com.solletix.core.models.cart

import com.solletix.core.library.realm.Database
import com.solletix.core.library.util.F
import com.solletix.core.models.catalog.products.PriceInfo
import com.solletix.core.models.catalog.products.Product
import com.solletix.core.models.catalog.products.ProductInfo
import com.solletix.core.models.catalog.products.ProductLabel
import com.solletix.core.models.catalog.products.ProductPromotion

import io.realm.RealmList
import io.realm.RealmObject

open class ProductInfoCache : RealmObject() {
    /**
     * These three fields have no default and are set only in create.
     */
    lateinit var entityId: String
    lateinit var name: String
    lateinit var sku: String
    /**
     * Stays true until create copies the product's availability.
     */
    var isSalable: Boolean = true
    var imagePath: String? = null
    var caption: String? = null
    /**
     * Each of these lists holds managed child objects made in create, and willRemove empties them.
     */
    var productAttributeEntries: RealmList<ProductAttributeEntry> = RealmList()
    var productPromotions: RealmList<ProductPromotion> = RealmList()
    var productLabels: RealmList<ProductLabel> = RealmList()
    var effectivePrice: Double? = null
    var originalPrice: Double? = null

    /**
     * Later changes to the cache's scalar fields do not reach an existing adapter, because it
     * copies them here. Labels and promotions are the cache's own list objects.
     */
    class Adapter(private val cache: ProductInfoCache) : ProductInfo, PriceInfo {
        override val id = cache.entityId
        override val name = cache.name
        override val sku = cache.sku
        override val isAvailable = cache.isSalable
        override val description: String? = null
        override val specifications: String? = null
        override val sizeGuideUrl: String? = null
        override val imagePath = cache.imagePath
        /**
         * Holds one image entry when imagePath is non-null, for example "a.png" gives a single
         * Image("a.png"); a null path gives an empty list.
         */
        override val mediaList = (imagePath?.let {
            listOf(Product.Media.Image(it))
        } ?: emptyList())

        /**
         * Uses the adapter as its own price info, so its prices come from the cache's two price
         * fields.
         */
        override val priceInfo: PriceInfo = this
        override val webUrl: String? = null
        override val isFreeOfCharge: Boolean = false

        override val caption: String? = cache.caption
        override val labels = cache.productLabels
        override val promotions = cache.productPromotions
        override val effectivePrice = cache.effectivePrice
        override val originalPrice = cache.originalPrice

        /**
         * Scans the entries in order and returns the first display string whose code matches. With
         * duplicate codes the earlier entry wins, and no match gives null.
         */
        override fun getCustomAttributeString(attributeCode: String): String? {
            cache.productAttributeEntries.forEach {
                if (it.code == attributeCode) {
                    return it.displayValueString
                }
            }
            return null
        }

        /**
         * The cache stores no attribute names, so this lookup is always null.
         */
        override fun getCustomAttributeName(attributeCode: String): String? {
            return null
        }
    }

    companion object {
        fun create(db: Database, product: Product): ProductInfoCache {
            // The check comes before any object is created.
            db.assertTransaction()
            val obj = db.createObject(ProductInfoCache::class.java)
            product.let { p ->
                obj.entityId = p.id
                obj.name = p.name
                obj.sku = p.sku
                obj.isSalable = p.isAvailable
                obj.imagePath = p.imagePath
                obj.effectivePrice = p.pricing.effectivePrice
                obj.originalPrice = p.pricing.originalPrice
                obj.caption = p.caption

                // copy data
                val attrEntries = F.map(p.customAttributes) { attr ->
                    db.createObject(ProductAttributeEntry::class.java).also { entry ->
                        entry.code = attr.id
                        entry.displayValueString = attr.displayValueString
                    }
                }
                // Each attribute's id becomes an entry code, which getCustomAttributeString
                // matches later.
                obj.productAttributeEntries.addAll(attrEntries)

                // Each new managed label gets the field values of the product's label.
                val labelList = F.map(p.labels) { productLabel ->
                    db.createObject(ProductLabel::class.java).also { label ->
                        label.id = productLabel.id
                        label.displayText = productLabel.displayText
                        label.backgroundColor = productLabel.backgroundColor
                        label.textColor = productLabel.textColor
                        label.custom = productLabel.custom
                    }
                }
                obj.productLabels.addAll(labelList)

                // Only id and name are copied into each new promotion.
                F.map(p.promotions) {
                    db.createObject(ProductPromotion::class.java).also { promotion ->
                        promotion.id = it.id
                        promotion.name = it.name
                    }
                }.let { obj.productPromotions.addAll(it) }
            }
            return obj
        }

        fun willRemove(productInfoCache: ProductInfoCache, db: Database) {
            // This needs a write transaction, like create.
            db.assertTransaction()

            // clear removes only the list links; the child objects made in create are not deleted
            // here.
            productInfoCache.productAttributeEntries.clear()
            productInfoCache.productLabels.clear()
            productInfoCache.productPromotions.clear()
        }
    }
}
