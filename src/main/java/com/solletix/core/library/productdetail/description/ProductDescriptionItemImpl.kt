package com.solletix.core.library.productdetail.description

import android.content.Context
import com.solletix.core.views.productdescription.ProductDescriptionItemViewable

/**
 * One item of a product's description stack (glance, key actions, related products, ...). Items
 * are shown in ascending [sortHint]; [identifier] tells items apart. Each item makes the view that
 * shows it, bound to its [viewModel].
 */
abstract class ProductDescriptionItemImpl(
    val identifier: String,
    val sortHint: Int
) : Comparable<ProductDescriptionItemImpl> {

    abstract val viewModel: Any

    /** A new view showing this item. */
    abstract fun getViewable(context: Context): ProductDescriptionItemViewable<*>

    override fun compareTo(other: ProductDescriptionItemImpl): Int = sortHint.compareTo(other.sortHint)
}
