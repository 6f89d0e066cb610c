package com.solletix.core.library.theming.themables

import androidx.cardview.widget.CardView
import com.solletix.core.views.util.ViewUtils

/**
 * Themes a [CardView] through its own card background and radius rather than a replaced
 * background drawable, so the card keeps its elevation shadow.
 */
open class CardViewThemable(view: CardView) : ViewThemable<CardView>(view) {

    override fun setBackgroundColorInternal(color: Int) {
        view.setCardBackgroundColor(color)
    }

    override fun setCornerRadiusDp(radius: Float) {
        view.radius = ViewUtils.dpToPxF(radius)
    }
}
