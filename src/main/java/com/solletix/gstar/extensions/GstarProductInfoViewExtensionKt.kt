/*
 * Maps a view situation to horizontal gravity: detail and cart items align to the start, and any
 * other situation, including null, is centered horizontally.
 */
@file:JvmName("GstarProductInfoViewExtensionKt")

package com.solletix.gstar.extensions

import android.view.Gravity
import com.solletix.core.extensions.ProductInfoViewExtensionPoint

internal fun alignPerView(situation: ProductInfoViewExtensionPoint.Situation?) : Int {
    if (situation == ProductInfoViewExtensionPoint.Situation.DETAIL_ITEM ||
        situation == ProductInfoViewExtensionPoint.Situation.CART_ITEM) {
        return Gravity.START
    } else {
        return Gravity.CENTER_HORIZONTAL
    }
}
