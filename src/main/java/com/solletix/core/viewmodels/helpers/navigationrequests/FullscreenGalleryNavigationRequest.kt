package com.solletix.core.viewmodels.helpers.navigationrequests

import android.content.Intent
import com.solletix.core.models.catalog.products.ProductInfo
import io.reactivex.rxjava3.functions.Function3

/**
 * Opens the gallery of [product] full screen at [index]. [callback] gets the result, which carries
 * the index last seen.
 */
class FullscreenGalleryNavigationRequest(
    val product: ProductInfo,
    val index: Int,
    val callback: Function3<Int, Int, Intent?, Any?>
) : NavigationRequest
