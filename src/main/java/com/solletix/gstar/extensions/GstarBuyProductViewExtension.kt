/*
 * Gives products whose is_coming_soon attribute is "true" a fixed buy button state labelled with
 * the coming-soon string, and returns null for all other products. install must run first, because
 * buyButtonState reads the lateinit resources.
 */
package com.solletix.gstar.extensions

import com.solletix.core.extensions.BuyProductViewExtension
import com.solletix.core.extensions.BuyProductViewExtensionPoint
import com.solletix.core.library.resources.Resources
import com.solletix.core.models.catalog.products.ProductInfo
import com.solletix.gstar.R

class GstarBuyProductViewExtension : BuyProductViewExtension {

    lateinit var resources: Resources

    override fun install(extensionPoint: BuyProductViewExtensionPoint?) {
        extensionPoint?.apply {
            this@GstarBuyProductViewExtension.resources = this.getResources()
        }
    }

    override fun buyButtonState(
        productInfo: ProductInfo?,
        couldYieldBuyableProduct: Boolean,
        backInStockEnabled: Boolean
    ): BuyProductViewExtensionPoint.BuyButtonState? {
        // Matching is exact and case-sensitive, so "TRUE", a missing attribute or a null
        // productInfo all return null.
        val comingSoonAttribute = productInfo?.getCustomAttributeString("is_coming_soon")
        if (comingSoonAttribute != null && comingSoonAttribute.equals("true") && resources != null) {
            return BuyProductViewExtensionPoint.BuyButtonState(
                1000,
                false,
                resources.getString(R.string.coming_soon),
                null,
                null
            )
        }
        // Neither flag parameter is read.
        return null
    }
}
