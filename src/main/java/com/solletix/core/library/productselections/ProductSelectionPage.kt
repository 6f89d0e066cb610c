package com.solletix.core.library.productselections

import com.solletix.core.library.datacore.Entity
import com.solletix.core.models.catalog.products.DetailedProduct

/**
 * One page of the products a [ProductSelection] yields, as the API returned it. The page's filter
 * list is kept in the DataCore beside it, under a FilterList.Identifier of this page's identifier.
 */
class ProductSelectionPage(
    val productSelection: ProductSelection,
    val pageIndex: Int,
    val products: List<DetailedProduct.Identifier>,
) : Entity<ProductSelectionPage> {

    override val identifier: Identifier
        get() = Identifier(productSelection, pageIndex)

    /** Equal for the same page of equal selections (same query, filters and sorting). */
    data class Identifier(val productSelection: ProductSelection, val pageIndex: Int) :
        com.solletix.core.library.datacore.Identifier<ProductSelectionPage>()
}
