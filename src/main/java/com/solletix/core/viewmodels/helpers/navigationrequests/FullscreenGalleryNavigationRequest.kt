package com.solletix.core.viewmodels.helpers.navigationrequests

import android.content.Context
import android.content.Intent
import com.solletix.core.activities.FullscreenGalleryActivity
import com.solletix.core.models.catalog.products.ProductInfo
import io.reactivex.rxjava3.functions.Function3

/**
 * Opens the gallery of [product] full screen at [index]. [callback] gets the result, which carries
 * the index last seen.
 */
class FullscreenGalleryNavigationRequest(
    val product: ProductInfo,
    val index: Int,
    override val callback: Function3<Int, Int, Intent, Any>
) : ActivityNavigationRequest {
    override fun getIntent(context: Context): Intent =
        Intent(context, FullscreenGalleryActivity::class.java)
            .putExtra(FullscreenGalleryActivity.EXTRA_PRODUCT_ID, product.id)
            .putExtra(FullscreenGalleryActivity.EXTRA_INDEX, index)
}
