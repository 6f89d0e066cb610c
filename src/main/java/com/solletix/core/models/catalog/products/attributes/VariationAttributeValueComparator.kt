package com.solletix.core.models.catalog.products.attributes

/**
 * Orders the values of a variation attribute for display: sizes by their numeric value when both
 * names are numbers (so "8" comes before "10"), otherwise by name, then by id.
 */
class VariationAttributeValueComparator private constructor() : Comparator<VariationAttributeValue> {

    override fun compare(a: VariationAttributeValue, b: VariationAttributeValue): Int {
        val aNumber = a.name.toDoubleOrNull()
        val bNumber = b.name.toDoubleOrNull()
        val byName = if (aNumber != null && bNumber != null) aNumber.compareTo(bNumber) else a.name.compareTo(b.name)
        return if (byName != 0) byName else a.id.compareTo(b.id)
    }

    companion object {
        @JvmField
        val INSTANCE = VariationAttributeValueComparator()
    }
}
