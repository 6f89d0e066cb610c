/*
 * Extends a detailed product with its variant children and a two-level map: attribute id to
 * VariationAttribute, whose values map value id to VariationAttributeValue. Value lookups walk
 * this map by attribute id, then value id, and give null or an empty set when either id is absent.
 * Child selection runs predicates over the variants list. Both variants and variationAttributes
 * are var, so reassigning them changes every later lookup and filter.
 */
package com.solletix.core.models.catalog.products

import com.solletix.core.library.room.entities.cart.ProductLabel
import com.solletix.core.library.room.entities.cart.ProductPromotion
import com.solletix.core.library.util.F
import com.solletix.core.models.catalog.products.attributes.CustomAttribute
import com.solletix.core.models.catalog.products.attributes.VariationAttribute
import com.solletix.core.models.catalog.products.attributes.VariationAttributeValue
import com.solletix.core.models.catalog.products.attributes.VariationAttributeValueComparator
import com.solletix.core.viewmodels.ProductConfigurator
import com.solletix.core.viewmodels.configuration.ProductConfiguratorFactory
import io.reactivex.rxjava3.functions.Function
import java.util.TreeSet

/**
 * Base properties pass to DetailedProduct unchanged; variants and variationAttributes default to
 * empty, so every lookup then returns null or an empty result.
 */
class VariableProduct(id: String, name: String, sku: String, isStoreAvailabilityEnabled: Boolean = false,
                      isAvailable: Boolean = true, caption: String? = null, mediaList: List<Media> = listOf(),
                      labels: List<ProductLabel> = listOf(), promotions: List<ProductPromotion> = listOf(),
                      freeOfCharge: Boolean = false, pricing: Pricing, description: String? = null,
                      specifications: String? = null, sizeGuideUrl: String? = null,
                      webUrl: String? = null, customAttributes: Collection<CustomAttribute> = listOf(),
                      variationAttributeValuesMap: Map<String, String>? = null, parentProduct: Identifier?,
                      var variants: List<DetailedProduct> = listOf(), var variationAttributes: Map<String, VariationAttribute> = mapOf(),
                      prefillBucket: String? = null): DetailedProduct(
        id, name, sku, isStoreAvailabilityEnabled, isAvailable, caption, mediaList, labels, promotions, freeOfCharge, pricing, description,
        specifications, sizeGuideUrl, webUrl, customAttributes, variationAttributeValuesMap, parentProduct, prefillBucket
) {

    /**
     * Copies each field of an existing detailed product and stores the given configurable
     * attributes as variationAttributes.
     */
    constructor(detailed: DetailedProduct, variants: List<DetailedProduct>, configurableAttributes: Map<String, VariationAttribute>) :
            this(detailed.id, detailed.name, detailed.sku, detailed.isStoreAvailabilityEnabled, detailed.isAvailable, detailed.caption,
                    detailed.mediaList, detailed.labels, detailed.promotions, detailed.freeOfCharge,
                    detailed.pricing, detailed.description, detailed.specifications, detailed.sizeGuideUrl, detailed.webUrl,
                    detailed.customAttributes, detailed.variationAttributeValuesMap,
                    detailed.parentProduct, variants, configurableAttributes, detailed.prefillBucket)


    fun getChildProductsMatchingConfiguration(configuration: VariableProductConfiguration?): Iterable<DetailedProduct> {
        // A missing configuration selects nothing, unlike an empty predicate list, which would
        // pass every variant.
        if (configuration == null) return listOf()

        val predicate = configuration.matchesPartially()
        return getChildProducts(predicate)
    }

    /**
     * The lambda accepts a child only when every predicate returns true; with no predicates, all()
     * over an empty array is true.
     */
    fun getChildProducts(vararg predicates: VariantPredicate): Iterable<DetailedProduct> {
        return F.lazyFilter(variants) { child -> predicates.all { it.apply(child) } }
    }

    /**
     * The pair handed to the variable configurator is filtered with a predicate that rejects
     * FixedProduct entries.
     */
    override fun createConfigurator(factory: ProductConfiguratorFactory, pair: ProductPair, shouldReserveSpace: Boolean): ProductConfigurator {
        return factory.createVariableConfigurator(
                pair.filterPair(null) { detailedProduct -> detailedProduct !is FixedProduct }
        )
    }

    fun getVariationAttributeIdentifiers(): List<VariationAttribute.Identifier> {
        return variationAttributes.keys.map { VariationAttribute.Identifier(it) }
    }

    fun getVariationAttributeValue(variationEntry: Pair<String, String>): VariationAttributeValue? {
        // The pair holds attribute id then value id, e.g. ("color", "red") finds attribute color,
        // then its value red; a miss at either step gives null.
        return variationAttributes[variationEntry.first]?.values?.get(variationEntry.second)
    }


    fun getVariationAttributeValueForIdentifier(identifier: VariationAttributeValue.Identifier?): VariationAttributeValue? {
        // Same two-step lookup, with both ids read from a compound identifier.
        return variationAttributes[identifier?.attributeIdentifier?.variationAttributeId]?.values?.get(identifier?.variationAttributeValueId)
    }

    fun getValuesForConfigurableAttribute(attributeIdentifier: VariationAttribute.Identifier): Set<VariationAttributeValue> {
        // A new sorted set each call; values the comparator ranks as equal are kept only once.
        val set = TreeSet(VariationAttributeValueComparator.INSTANCE)

        val variationAttributeValues: Map<String, VariationAttributeValue>? = variationAttributes[attributeIdentifier.variationAttributeId]?.values
        // An unknown attribute id leaves the set empty.
        if (variationAttributeValues != null) {
            for (value in variationAttributeValues.values) {
                set.add(value)
            }
        }

        return set
    }

    /**
     * Built on RxJava's Function, whose apply is declared to throw Throwable.
     */
    interface VariantPredicate : Function<DetailedProduct, Boolean>

}
