/*
 * Stores one product line of a local cart as a Room row, together with cached product and price
 * data, the quantity and any chosen variant. New rows come from create, which takes the starting
 * quantity from the minimum sale quantity and then passes the row through configureItem to resolve
 * a variable product's child variant. Later changes go through the update methods, which return
 * copies instead of changing the row in place. Each row belongs to a cart through
 * cartLocalStateIdentifier. getJsonRequestRepresentation builds the request body from this state,
 * and getVersionHash combines the product id, quantity and configuration into one number.
 */
package com.solletix.core.library.room.entities.cart

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.solletix.core.library.datasources.purchasecontext.BonusProductPurchaseContext
import com.solletix.core.library.datasources.purchasecontext.ProductPurchaseContext
import com.solletix.core.library.util.F
import com.solletix.core.models.cart.CartItemState
import com.solletix.core.models.cart.CartItemState.Identifier
import com.solletix.core.models.cart.CartItemState.Local
import com.solletix.core.models.catalog.products.ActionableProduct
import com.solletix.core.models.catalog.products.ActionableVariableProduct
import com.solletix.core.models.catalog.products.PriceInfo
import com.solletix.core.models.catalog.products.Product
import com.solletix.core.models.catalog.products.ProductCustomisation

/**
 * Room generates primaryKey on insert while it is left at 0. sortHint is private, so it can only
 * be read and written through getSortHint and setSortHint.
 */
@Entity(tableName = "product_cart_item_local_state")
data class ProductCartItemLocalState(
    @PrimaryKey(autoGenerate = true)
    var primaryKey: Long = 0,
    var id: Identifier?,
    var masterProductId: String,
    var cartLocalStateIdentifier: String,
    val promotionalProductId: String? = null,
    val imagePath: String? = null,
    var productInfoCache: ProductInfoCache?,
    val priceInfoCache: PriceInfoCache?,
    var quantity: Int,
    val configurationEntries: List<ConfigurationEntry> = listOf(),
    val customisation: ProductCustomisation? = null,
    var childProductId: String? = null,
    private var sortHint: Int = 0
) : Local {

    companion object {

        @JvmStatic
        fun create(
            product: ActionableProduct,
            cartLocalStateIdentifier: String,
            productPurchaseContext: ProductPurchaseContext?
        ): ProductCartItemLocalState {

            // Each new row starts with a new temporary identifier. promotionalProductId is set
            // only when the purchase context is a BonusProductPurchaseContext and is null for any
            // other context or a null one.
            return ProductCartItemLocalState(
                id = Identifier.temporaryId(),
                masterProductId = product.product.id,
                cartLocalStateIdentifier = cartLocalStateIdentifier,
                promotionalProductId = (productPurchaseContext as? BonusProductPurchaseContext)?.promotionId,
                productInfoCache = ProductInfoCache.create(product.effectiveProduct),
                priceInfoCache = PriceInfoCache.create(product.priceInfo),
                quantity = product.availability.minimumSaleQuantity,
                customisation = product.customisation
            ).configureItem(product)
        }

        /**
         * Gets variable product display values entries of same order as they'd appear in UI.
         *
         * @param localState local state
         *
         * @return map of [AttributeTitle : AttributeValue] or empty
         */
        @JvmStatic
        fun getConfigurationDisplayValues(localState: ProductCartItemLocalState): LinkedHashMap<String, String> {
            // A LinkedHashMap keeps the order of configurationEntries. If two entries share a
            // title, the later value replaces the earlier one but keeps the first entry's
            // position.
            val configurationDisplayValues: LinkedHashMap<String, String> = linkedMapOf()
            // No need for a child info i.e. size etc if we don't have a child association (i.e. variable product).
            if (localState.childProductId != null) {
                for (configurationEntry in localState.configurationEntries) {
                    // Default entries, and entries with an empty title or display value, are
                    // skipped. For example, a "Size" entry whose displayValue is empty adds
                    // nothing.
                    if (!configurationEntry.isDefault() &&
                        configurationEntry.attributeTitle.isNullOrEmpty().not() &&
                        configurationEntry.displayValue.isNullOrEmpty().not()
                    ) {
                        configurationDisplayValues[configurationEntry.attributeTitle] = configurationEntry.displayValue
                    }
                }
            }
            return configurationDisplayValues
        }
    }

    override fun getIdentifier(): Identifier? {
        return this.id
    }

    override fun setIdentifier(identifier: Identifier?) {
        // A null identifier is not stored as given; Identifier.create(null, null) is stored
        // instead.
        this.id = identifier ?: Identifier.create(null,null)
    }

    override fun updateIdentifier(identifier: Identifier): CartItemState {
        // Builds a new identifier from the given temporary and permanent ids and returns a copy
        // that holds it. If create returns null, this instance is returned unchanged.
        return Identifier.create(identifier.temporaryId, identifier.permanentId)?.let { copy(id = it) } ?: this
    }

    override fun getSortHint(): Int {
        return sortHint
    }

    /**
     * Unlike the update methods, this changes the current instance in place.
     */
    override fun setSortHint(hint: Int) {
        sortHint = hint
    }

    override fun getVersionHash(): Int {
        // Example: with no entries and quantity 2, the result is masterProductId.hashCode() * 31 +
        // 2. Each entry then multiplies by 31 and adds its own hash, so the order of entries
        // changes the result, and Int overflow simply wraps.
        var result = masterProductId.hashCode()
        result = result * 31 + quantity
        configurationEntries.forEach { result = result * 31 + ConfigurationEntry.versionHash(it) }

        return result
    }

    override fun getJsonRequestRepresentation(): Map<String, Any> {
        val jsonRepresentation = HashMap<String, Any>()

        F.ifSome(getIdentifier()) { it.appendToJsonRepresentation(jsonRepresentation) }
        jsonRepresentation["product_id"] = masterProductId
        jsonRepresentation["quantity"] = quantity
        F.ifSome(this.promotionalProductId) { promotionId -> jsonRepresentation["promotional_item_id"] = promotionId }

        // The configuration block is written only when configureItem has resolved a child variant.
        // The attributes of all entries are merged into one flat map, and when keys repeat, the
        // later entry wins.
        childProductId?.let {
            val configJsonRepresentation = HashMap<String, Any>()
            configJsonRepresentation["child_product_id"] = it

            val configurationEntriesJsonRepresentation = HashMap<String, Any>()
            configurationEntries.forEach { configurationEntry ->
                configurationEntry.jsonRequestRepresentation().entries.forEach { entry ->
                    configurationEntriesJsonRepresentation[entry.key] = entry.value
                }
            }

            configJsonRepresentation["attributes"] = configurationEntriesJsonRepresentation
            jsonRepresentation["configuration"] = configJsonRepresentation
        }

        customisation?.let {
            // Customisation is sent under "custom" only when one is present.
            jsonRepresentation["custom"] = it.toMap()
        }

        return jsonRepresentation
    }

    /**
     * copy keeps primaryKey, id and sortHint, so the returned row still refers to the same stored
     * record.
     */
    fun updateProductInfoCache(newProduct: Product): ProductCartItemLocalState {
        return copy(productInfoCache = ProductInfoCache.create(newProduct))
    }

    fun updateImagePath(imagePath: String?): ProductCartItemLocalState {
        return copy(imagePath = imagePath)
    }

    fun updatePriceInfoCache(newPriceInfo: PriceInfo): ProductCartItemLocalState {
        return copy(priceInfoCache = PriceInfoCache.create(newPriceInfo))
    }

    fun updateQuantity(newQuantity: Int): ProductCartItemLocalState {
        return copy(quantity = newQuantity)
    }

    fun configureItem(product: ActionableProduct): ProductCartItemLocalState {
        if (product is ActionableVariableProduct) {
            // When F.first yields a child, the image, product cache, configuration entries and
            // childProductId all come from that child. When it yields null, this state is returned
            // unchanged, so childProductId stays null and no configuration is sent.
            return F.first(product.product.getChildProductsMatchingConfiguration(product.configuration))?.let { childProduct ->
                val configurationEntries = ConfigurationEntry.entries(product, childProduct)
                copy(
                    imagePath = childProduct.imagePath,
                    productInfoCache = ProductInfoCache.create(childProduct),
                    configurationEntries = configurationEntries,
                    childProductId = childProduct.id
                )
            } ?: this
        } else {
            // Products that are not variable take only the base product's image path.
            return copy(
                imagePath = product.product.imagePath
            )
        }
    }
}
