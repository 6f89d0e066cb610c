/*
 * Models one selectable value of a variation attribute, keyed by a compound identifier made of the
 * attribute's identifier plus the value's own string id.
 */
package com.solletix.core.models.catalog.products.attributes

import com.solletix.core.library.datacore.CompoundIdentifier
import com.solletix.core.library.datacore.StringIdentifier

class VariationAttributeValue(val id: String, val name: String, val swatch: String?, val variationAttributeIdentifier: VariationAttribute.Identifier) {
    val identifier = Identifier(variationAttributeIdentifier, id)

    /**
     * The first part is the attribute identifier and the second is a StringIdentifier of the value
     * id; the getters below cast back to those types.
     */
    class Identifier(variationAttributeIdentifier: VariationAttribute.Identifier, id: String)
        : CompoundIdentifier<VariationAttributeValue>(variationAttributeIdentifier, StringIdentifier(VariationAttributeValue::class.java, id)) {

        // Convenience form built from two raw ids, e.g. ("color", "red").
        constructor(attributeId: String, attributeValueId: String) : this(VariationAttribute.Identifier(attributeId), attributeValueId)

        val attributeIdentifier: VariationAttribute.Identifier
            get() = first as VariationAttribute.Identifier

        val variationAttributeValueId: String?
            get() = (second as StringIdentifier<*>).stringValue

        override fun toString(): String {
            return "VariationAttribute.Identifier(attribute: $first, option: ${(second as StringIdentifier<*>).stringValue})"
        }
    }
}
