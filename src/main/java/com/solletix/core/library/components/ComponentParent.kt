package com.solletix.core.library.components

import android.view.View
import android.view.ViewGroup

/** The view group a component's view is mounted into. */
class ComponentParent(val viewGroup: ViewGroup) {
    fun addView(view: View, layoutParams: ViewGroup.LayoutParams?) {
        if (layoutParams == null) viewGroup.addView(view) else viewGroup.addView(view, layoutParams)
    }
}
