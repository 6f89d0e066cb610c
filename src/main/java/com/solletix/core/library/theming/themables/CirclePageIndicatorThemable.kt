package com.solletix.core.library.theming.themables

import com.viewpager.CirclePageIndicator

/**
 * Themes a [CirclePageIndicator]: the current page's dot, the other dots and their outlines.
 */
open class CirclePageIndicatorThemable(view: CirclePageIndicator) : ViewThemable<CirclePageIndicator>(view) {

    var fillColor: Int
        get() = view.fillColor
        set(value) {
            view.fillColor = value
        }

    var pageColor: Int
        get() = view.pageColor
        set(value) {
            view.pageColor = value
        }

    var strokeColor: Int
        get() = view.strokeColor
        set(value) {
            view.strokeColor = value
        }

    var outerStrokeColor: Int
        get() = view.outerStrokeColor
        set(value) {
            view.outerStrokeColor = value
        }
}
