/*
 * Carries one typed group of outlined related products plus a separately supplied product count.
 */
package com.solletix.core.library.productdetail.description.relatedproducts

import com.solletix.core.models.catalog.products.OutlinedProduct

data class RelatedProductGroup(val productCount: Int, val products: List<OutlinedProduct>, val type: String) {
}
