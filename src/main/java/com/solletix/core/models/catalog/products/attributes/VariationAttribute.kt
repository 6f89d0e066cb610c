/*
 * Models a variation attribute with its values keyed by value id, plus a typed string identifier
 * wrapping the attribute id.
 */
package com.solletix.core.models.catalog.products.attributes

import com.solletix.core.library.datacore.StringIdentifier

class VariationAttribute(val id: String, val name: String, val values: Map<String, VariationAttributeValue>) {
    val identifier = Identifier(id)

    class Identifier(id: String) : StringIdentifier<VariationAttribute>(VariationAttribute::class.java, id) {
        // Returns the wrapped string id unchanged.
        val variationAttributeId: String
            get() = stringValue

        override fun toString(): String {
            return "VariationAttribute.Identifier(id: $stringValue)"
        }
    }
}
