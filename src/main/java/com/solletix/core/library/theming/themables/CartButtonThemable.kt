package com.solletix.core.library.theming.themables

import android.content.res.ColorStateList
import android.widget.TextView
import androidx.core.widget.ImageViewCompat
import com.solletix.core.views.CartButton
import com.solletix.core.views.util.ViewUtils

/**
 * Themes the [CartButton]: its icon's tint, the badge that counts the cart's items and the casing
 * of its label.
 */
open class CartButtonThemable(view: CartButton) : ViewThemable<CartButton>(view) {

    /** The badge's count label, the button's one text child. */
    private val badgeView: TextView?
        get() = (0 until view.childCount).map { view.getChildAt(it) }.filterIsInstance<TextView>().firstOrNull()

    var iconColor: Int
        get() = ImageViewCompat.getImageTintList(view.iconView)?.defaultColor ?: 0
        set(value) {
            ImageViewCompat.setImageTintList(view.iconView, ColorStateList.valueOf(value))
        }

    /** Color of the badge's background, as last set. */
    var badgeColor: Int = 0
        set(value) {
            field = value
            view.setBadgeColor(value)
        }

    var badgeTextColor: Int
        get() = badgeView?.currentTextColor ?: 0
        set(value) {
            view.setBadgeTextColor(value)
        }

    /** Padding inside the badge around its count, in dp. */
    fun setBadgeTextPaddingDp(left: Float, top: Float, right: Float, bottom: Float) {
        badgeView?.setPadding(ViewUtils.dpToPx(left), ViewUtils.dpToPx(top), ViewUtils.dpToPx(right), ViewUtils.dpToPx(bottom))
    }

    override fun setAllCaps(allCaps: Boolean) {
        view.setAllCaps(allCaps)
    }
}
