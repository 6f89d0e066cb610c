/*
 * Builds product description rows from up to six custom attributes, each giving a title and
 * content. It needs no setup, so install is empty.
 */
package com.solletix.gstar.extensions

import android.webkit.URLUtil

import com.solletix.core.extensions.ProductDescriptionExtension
import com.solletix.core.extensions.ProductDescriptionExtensionPoint
import com.solletix.core.library.datasources.purchasecontext.ProductPurchaseContext
import com.solletix.core.library.productdetail.description.ProductDescriptionConfiguration
import com.solletix.core.models.catalog.products.ProductInfo

class GstarDescriptionItemExtension : ProductDescriptionExtension {

    override fun install(extensionPoint: ProductDescriptionExtensionPoint?) {
    }

    override fun getItems(productInfo: ProductInfo, productPurchaseContext: ProductPurchaseContext?): Collection<ProductDescriptionConfiguration> {
        val result = mutableListOf<ProductDescriptionConfiguration>()
        // Checks keys pdp_tab_0 through pdp_tab_5.
        for (index in 0 until 6) {
            val key = "pdp_tab_" + index
            val content = productInfo.getCustomAttributeString(key)
            val title = productInfo.getCustomAttributeName(key)
            // Keeps the tabs in index order from 3000 upward. For example, index 0 gives 3000 and
            // index 5 gives 3500.
            val sortOrder = 100 * index + 3000

            // A tab is skipped when either its name or its content is missing, so the result may
            // be empty.
            if (title != null && content != null) {
                result.add(
                    ProductDescriptionExtension.RowDescriptionConfiguration(
                    key,
                    sortOrder,
                    URLUtil.isValidUrl(content),
                    title,
                    content))
            }
        }

        return result
    }
}
