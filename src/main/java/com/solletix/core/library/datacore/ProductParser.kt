package com.solletix.core.library.datacore

import com.solletix.core.library.resources.Resources
import com.solletix.core.library.room.entities.cart.ProductLabel
import com.solletix.core.library.room.entities.cart.ProductPromotion
import com.solletix.core.library.util.ColorParser
import com.solletix.core.models.catalog.products.DetailedProduct
import com.solletix.core.models.catalog.products.FixedProduct
import com.solletix.core.models.catalog.products.Media
import com.solletix.core.models.catalog.products.Pricing
import com.solletix.core.models.catalog.products.VariableProduct
import com.solletix.core.models.catalog.products.attributes.CustomAttribute
import com.solletix.core.models.catalog.products.attributes.VariationAttribute
import com.solletix.core.models.catalog.products.attributes.VariationAttributeValue
import com.solletix.core.util.CrashReporter
import javax.inject.Inject

/**
 * Turns API products into [FixedProduct]s, or [VariableProduct]s when they have variants, and
 * stores them and their variants in the [DataCore].
 */
class ProductParser @Inject constructor(
    private val resources: Resources,
    private val crashReporter: CrashReporter,
) {

    /**
     * A variant that cannot be parsed (e.g. without id) is reported and left out instead of
     * failing the whole product.
     */
    fun parse(dataCore: DataCore, jsonProduct: com.solletix.core.jsonmodels.Product): DetailedProduct {
        val product = parseFixed(jsonProduct, null)
        val jsonVariants = jsonProduct.variants.orEmpty()
        val result = if (jsonVariants.isEmpty()) {
            product
        } else {
            val variants = jsonVariants.mapNotNull { jsonVariant ->
                try {
                    parseFixed(jsonVariant, product.identifier)
                } catch (e: RuntimeException) {
                    crashReporter.reportNonFatal(e)
                    null
                }
            }
            variants.forEach { dataCore.putEntity(it) }
            VariableProduct(product, variants, parseVariationAttributes(jsonProduct))
        }
        dataCore.putEntity(result)
        return result
    }

    fun parseAll(dataCore: DataCore, jsonProducts: List<com.solletix.core.jsonmodels.Product>): List<DetailedProduct> {
        return jsonProducts.map { parse(dataCore, it) }
    }

    private fun parseFixed(json: com.solletix.core.jsonmodels.Product, parent: DetailedProduct.Identifier?): FixedProduct {
        val id = requireNotNull(json.id) { "product without id" }
        return FixedProduct(
            id,
            json.name ?: "",
            json.sku ?: id,
            json.store_availability ?: false,
            json.available ?: true,
            json.caption,
            parseMedia(json),
            json.labels.orEmpty().map {
                ProductLabel(it.id ?: "", it.text, ColorParser.parseListRGBA(it.background_color), ColorParser.parseListRGBA(it.text_color), it.custom)
            },
            json.promotions.orEmpty().mapNotNull { promotion -> promotion.id?.let { ProductPromotion(it, promotion.name) } },
            json.free_of_charge ?: false,
            Pricing(json.price?.effective_price, json.price?.original_price, json.free_of_charge ?: false),
            json.description,
            json.specifications,
            json.size_guide_url,
            json.web_url,
            json.custom_attributes.orEmpty().mapNotNull { attribute -> attribute.id?.let { CustomAttribute(it, attribute.name, attribute.value) } },
            json.variation_attribute_values,
            parent ?: json.parent_id?.let { DetailedProduct.Identifier(it) },
            json.prefill_bucket,
        )
    }

    private fun parseMedia(json: com.solletix.core.jsonmodels.Product): List<Media> {
        return json.media.orEmpty().mapNotNull { item ->
            val url = item.url ?: return@mapNotNull null
            when (item.type) {
                "video" -> Media.Video(url, item.placeholder)
                else -> Media.Image(url)
            }
        }
    }

    /**
     * Attributes keyed by id, in API order; values keyed by id.
     */
    private fun parseVariationAttributes(json: com.solletix.core.jsonmodels.Product): Map<String, VariationAttribute> {
        val attributes = LinkedHashMap<String, VariationAttribute>()
        for (jsonAttribute in json.variation_attributes.orEmpty()) {
            val attributeId = jsonAttribute.id ?: continue
            val attributeIdentifier = VariationAttribute.Identifier(attributeId)
            val values = LinkedHashMap<String, VariationAttributeValue>()
            for (jsonValue in jsonAttribute.values.orEmpty()) {
                val valueId = jsonValue.id ?: continue
                values[valueId] = VariationAttributeValue(valueId, jsonValue.name ?: valueId, jsonValue.swatch, attributeIdentifier)
            }
            attributes[attributeId] = VariationAttribute(attributeId, jsonAttribute.name ?: attributeId, values)
        }
        return attributes
    }
}
