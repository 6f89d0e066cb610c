/*
 * Wraps all related product groups of one product as a data-core entity keyed by its product id.
 */
package com.solletix.core.library.productdetail.description.relatedproducts

import com.solletix.core.library.datacore.Entity
import com.solletix.core.library.datacore.StringIdentifier

data class RelatedProductGroups(val productId: String, val groups: List<RelatedProductGroup>) : Entity<RelatedProductGroups> {

    class Identifier constructor(val productId: String) :
            StringIdentifier<RelatedProductGroups>(RelatedProductGroups::class.java, productId)

    /**
     * Rebuilt from productId on every read rather than stored.
     */
    override val identifier: Identifier
        get() = Identifier(productId)

}
