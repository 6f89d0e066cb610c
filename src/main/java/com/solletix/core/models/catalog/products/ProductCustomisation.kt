package com.solletix.core.models.catalog.products

/**
 * Free values a customer adds to a product, e.g. a name to print; sent to the cart as "custom".
 */
data class ProductCustomisation(val values: Map<String, String>) {
    fun toMap(): Map<String, Any> = HashMap<String, Any>(values)
}
