package com.solletix.core.library.theming.themables

import com.viewpager.CirclePageIndicator

/**
 * Themes a [CirclePageIndicator]: the current page's dot, the other dots and their outlines.
 */
open class CirclePageIndicatorThemable(view: CirclePageIndicator) : ViewThemable<CirclePageIndicator>(view) {

    fun setFillColor(color: Int) {
        view.fillColor = color
    }

    fun setPageColor(color: Int) {
        view.pageColor = color
    }

    fun setStrokeColor(color: Int) {
        view.strokeColor = color
    }

    fun setOuterStrokeColor(color: Int) {
        view.outerStrokeColor = color
    }
}
