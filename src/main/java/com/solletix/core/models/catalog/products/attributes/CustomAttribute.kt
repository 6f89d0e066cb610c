package com.solletix.core.models.catalog.products.attributes

/**
 * A product attribute that is only shown, e.g. material or manufacturer.
 */
data class CustomAttribute(val id: String, val name: String?, val displayValueString: String?)
