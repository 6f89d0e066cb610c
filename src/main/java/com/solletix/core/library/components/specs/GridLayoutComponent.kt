package com.solletix.core.library.components.specs

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.gridlayout.widget.GridLayout
import com.solletix.core.library.components.ComponentLayout
import com.solletix.core.library.components.ComponentViewClass
import com.solletix.core.library.theming.selectors.SimpleSelector
import com.solletix.core.views.util.ViewUtils
import io.reactivex.rxjava3.disposables.Disposable

class GridLayoutComponent(
    layout: ComponentLayout,
    /** List of elements with individual dimensions & gravity. Only one margin value is supported for all dimensions. */
    val items: Array<Component<*, *>>,
    val columnCount: Int = 2,
    themingSelector: ((Context) -> SimpleSelector<out View>)?
) : Component<GridLayoutComponent, GridLayout>(Component.ViewConfiguration(ComponentViewClass.GRID_LAYOUT), layout, themingSelector) {

    override val children get() = items

    override fun update(view: GridLayout, previousSpec: GridLayoutComponent?): Disposable? {
        // Column count and params are refreshed only when the item array contents or the
        // columnCount change.
        if (previousSpec == null || !previousSpec.items.contentEquals(items) || previousSpec.columnCount != columnCount) {
            // Children get params for this column count first, so none spans past it.
            items.forEachIndexed { i, item -> view.getChildAt(i)?.layoutParams = childComponentLayoutParams(item) }
            view.columnCount = columnCount
            // Reassigning the same params forces the grid to request a new layout.
            view.layoutParams = view.layoutParams // refresh
        }
        return null
    }

    override fun childComponentLayoutParams(component: Component<*, *>): ViewGroup.LayoutParams {
        return component.paramsForChild(ViewUtils.dpToPx(12f))
    }

    @SuppressLint("RestrictedApi")
    private fun Component<*, *>.paramsForChild(betweenCellMarginPixels: Int): GridLayout.LayoutParams {
        // Child margins from its own layout are replaced below, so only the 12dp cell gap
        // survives.
        val param = GridLayout.LayoutParams(layout.marginLayoutParams())
        // adjust margins to subsets
        val position = items.indexOf(this)
        // somehow this component is not a child
        if (position == -1) return param
        // Position maps to cells row by row, for example with 2 columns index 3 is column 1, row
        // 1.
        val column = position % columnCount
        val row = position / columnCount
        // Gap is added only on left and top edges after the first column and row, so outer edges
        // stay flush.
        val x = if (column == 0) 0 else betweenCellMarginPixels
        val y = if (row == 0) 0 else betweenCellMarginPixels
        val z = 0
        val w = 0
        param.setMargins(x, y, z, w)
        // Zero width plus column weight makes cells share the row width equally.
        param.width = 0
        param.rowSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f)
        // a last child that starts a new row spans all columns
        val columnSpan = if (column == 0 && position == items.size - 1) columnCount else 1
        param.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, columnSpan, 1f)
        param.setGravity(Gravity.FILL_HORIZONTAL)
        return param
    }
}
