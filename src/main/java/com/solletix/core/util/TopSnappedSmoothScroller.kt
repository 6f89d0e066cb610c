package com.solletix.core.util

import android.content.Context
import android.graphics.PointF
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller

/**
 * A smooth scroller that stops with the target item snapped to the top (start) of the list.
 */
class TopSnappedSmoothScroller(
    context: Context?,
    private val layoutManager: LinearLayoutManager
) : LinearSmoothScroller(context) {

    override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
        return layoutManager.computeScrollVectorForPosition(targetPosition)
    }

    override fun getVerticalSnapPreference(): Int = SNAP_TO_START
}
