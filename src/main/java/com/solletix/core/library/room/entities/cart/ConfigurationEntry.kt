package com.solletix.core.library.room.entities.cart

import com.solletix.core.models.catalog.products.ActionableVariableProduct
import com.solletix.core.models.catalog.products.DetailedProduct
import com.solletix.core.models.catalog.products.VariableProductConfiguration
import com.solletix.core.models.catalog.products.attributes.VariationAttribute
import com.solletix.core.models.catalog.products.attributes.VariationAttributeValue

/**
 * One chosen attribute of a configured cart line: the attribute code and the chosen value, with
 * the title and value to show. Default entries are the product's preselected values.
 */
data class ConfigurationEntry(
    val code: String,
    val value: String,
    val attributeTitle: String = "",
    val displayValue: String = "",
    private val default: Boolean = false
) {

    fun isDefault(): Boolean = default

    /** A single code-to-value pair, which the cart line merges into its "attributes" object. */
    fun jsonRequestRepresentation(): Map<String, Any> = mapOf(code to value)

    companion object {

        /** One entry per variation attribute of the product, taking the value the configuration chose. */
        @JvmStatic
        fun entries(product: ActionableVariableProduct, selectedVariant: DetailedProduct): List<ConfigurationEntry> {
            return product.product.variationAttributes.values.map { attribute ->
                val value = product.configuration.getValueForItem(attribute.identifier)
                    ?: throw AssertionError("Should not be the case")
                val selectedValue = selectedVariant.variationAttributeValuesMap?.get(attribute.id)?.let {
                    product.product.getVariationAttributeValue(Pair(attribute.id, it))
                }
                ConfigurationEntry(
                    code = attribute.id,
                    value = value.variationAttributeValueId ?: throw AssertionError("Should not be the case"),
                    attributeTitle = selectedValue?.let { attribute.name } ?: "",
                    displayValue = selectedValue?.name ?: "",
                    default = product.defaultConfiguration.hasValueForItem(attribute.identifier)
                )
            }
        }

        /** Rebuilds a configuration from stored entries; a repeated code keeps its last value. */
        @JvmStatic
        fun configuration(entries: List<ConfigurationEntry>): VariableProductConfiguration {
            val dictionary = HashMap<VariationAttribute.Identifier, VariationAttributeValue.Identifier>()
            for (entry in entries) {
                val item = VariationAttribute.Identifier(entry.code)
                dictionary[item] = VariationAttributeValue.Identifier(item, entry.value)
            }
            return VariableProductConfiguration(dictionary)
        }

        /** Only code and value count, combined like a generated hashCode. */
        @JvmStatic
        fun versionHash(entry: ConfigurationEntry): Int {
            var result = 0
            result = 31 * result + entry.code.hashCode()
            result = 31 * result + entry.value.hashCode()
            return result
        }
    }
}
