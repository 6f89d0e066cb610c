package com.solletix.core.library.theming.themables

import com.solletix.core.views.CartButton

/**
 * Themes the [CartButton]: the badge that counts the cart's items and the casing of its label.
 */
open class CartButtonThemable(view: CartButton) : ViewThemable<CartButton>(view) {

    fun setBadgeColor(color: Int) {
        view.setBadgeColor(color)
    }

    fun setBadgeTextColor(color: Int) {
        view.setBadgeTextColor(color)
    }

    override fun setAllCaps(allCaps: Boolean) {
        view.setAllCaps(allCaps)
    }
}
