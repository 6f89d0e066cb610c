/*
 * Lays out home-wall tiles at absolute rectangles computed from the rows a RowProvider supplies,
 * and tracks its own vertical scroll offset instead of relying on RecyclerView's built-in
 * positioning. Each layout pass and each scroll step detaches all views, recomputes every tile
 * rectangle shifted by scrollY, updates bottom, and attaches only the views whose rectangles fall
 * inside a preload band around the viewport. The visible and preloaded index ranges found in that
 * pass are kept for callers. getVisibleChildAt depends on children being added in ascending
 * adapter order, starting at the first preloaded index. Margins, gutter and corner radius come
 * from the current storefront configuration, which must be present when the object is constructed.
 */
package com.solletix.core.ui

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.os.Parcelable
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.solletix.core.library.stores.StorefrontApiController
import com.solletix.core.models.home.GridRow
import com.solletix.core.models.home.ProductListTile
import com.solletix.core.models.home.personalheader.PersonalHeaderGridTileEntry
import com.solletix.core.views.util.ViewUtils

internal class HomeWallLayoutManager(
        val context: Context,
        val rowProvider: RowProvider,
        val recyclerView: RecyclerView,
        val storefrontApiController: StorefrontApiController
) : RecyclerView.LayoutManager() {

    private var horizontalMargin: Int
    private var verticalMargin: Int
    private var gutter: Int
    private var radius: Int
    /**
     * True only when there is no horizontal margin and no tile corner radius; in that case
     * calculateDimensions skips the top margin and adds bottom margins only for tiles that request
     * them.
     */
    private var isClassicHomeWall: Boolean

    /**
     * Pixels scrolled from the top, kept between 0 and maxScrollY.
     */
    private var scrollY = 0

    /**
     * Scroll offset at which the last tile's bottom meets the viewport bottom; e.g. last rect
     * bottom 2500, height 1000 and scrollY 300 give 2500 - 1000 + 300 = 1800.
     */
    private var bottom = 0

    /**
     * One rectangle per adapter position, in viewport coordinates for the current scrollY.
     */
    private var dimensions: List<Rect> = ArrayList()

    /**
     * -1 when no tile intersects the viewport; the same convention holds for the three positions
     * below.
     */
    private var firstVisibleItemPosition = -1

    private var lastVisibleItemPosition = -1

    private var firstPreloadedItemPosition = -1

    private var lastPreloadedItemPosition = -1

    /**
     * Decides whether maxScrollY adds a trailing vertical margin after the last row.
     */
    private var isLastItemProductList = false

    private var firstLayoutHappened = false


    init {
        val layout = storefrontApiController.currentStorefront?.configuration?.layout?.home_wall
        // The !! throws a NullPointerException if any part of the storefront layout chain is null;
        // after it, layout is smart-cast to non-null for the lines below.
        horizontalMargin = ViewUtils.dpToPx(layout?.horizontal_margin!!.toFloat())
        verticalMargin = ViewUtils.dpToPx(layout.vertical_margin.toFloat())
        gutter = ViewUtils.dpToPx(layout.gutter_size.toFloat())
        radius = ViewUtils.dpToPx(layout.tile_corner_radius.toFloat())

        isClassicHomeWall = horizontalMargin == 0 && radius == 0
    }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        updateLayoutChildren(recycler);
    }

    override fun onSaveInstanceState(): Parcelable {
        return Bundle().apply {
            putInt("scroll_y", scrollY)
            putInt("bottom", bottom)
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // The state must be the Bundle written by onSaveInstanceState; a null or any other type
        // makes this cast throw.
        val bundle = state as Bundle
        scrollY = bundle.getInt("scroll_y")
        bottom = bundle.getInt("bottom")
    }

    /**
     * For example, with scrollY 100 and dy -150 the first branch sets scrollY to 0 and returns 0,
     * so RecyclerView is told nothing was consumed even though the content moved by 100.
     */
    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler,
                                    state: RecyclerView.State): Int {
        return when {
            scrollY + dy < 0 -> {
                scrollY = 0
                updateLayoutChildren(recycler)
                0
            }
            scrollY + dy > maxScrollY() -> {
                // When the content is shorter than the viewport, maxScrollY is negative and maxOf
                // pins scrollY to 0.
                scrollY = maxOf(0, maxScrollY())
                updateLayoutChildren(recycler)
                0
            }
            else -> {
                scrollY += dy
                updateLayoutChildren(recycler)
                return dy
            }
        }
    }

    fun findFirstVisibleItemPosition(): Int {
        return firstVisibleItemPosition
    }

    fun findLastVisibleItemPosition(): Int {
        return lastVisibleItemPosition
    }

    fun maxScrollY(): Int {
        // For example, bottom 1800 and verticalMargin 24 give 1824, unless the last row starts
        // with a ProductListTile.
        return if (isLastItemProductList) { bottom } else { bottom + verticalMargin}
    }

    fun scrollY(): Int {
        return scrollY
    }

    private fun updateLayoutChildren(recycler: RecyclerView.Recycler) {
        firstLayoutHappened = true
        layoutChildren(recycler)
    }

    private fun layoutChildren(recycler: RecyclerView.Recycler) {
        // All views are scrapped first, so the child list is rebuilt from scratch on every pass.
        detachAndScrapAttachedViews(recycler);

        dimensions = calculateDimensions(
                rowProvider.getRows(),
                width,
                scrollY,
                gutter,
                horizontalMargin,
                verticalMargin,
                isClassicHomeWall
        )
        // If the rows are null or empty, or the last row has no tiles, isLastItemProductList keeps
        // its previous value.
        if (rowProvider.getRows() != null && rowProvider.getRows()!!.isNotEmpty()) {
            val lastRow = rowProvider.getRows()!!.last()
            if (lastRow.tileEntries.isNotEmpty()) {
                isLastItemProductList = lastRow.tileEntries[0].tile is ProductListTile
            }
        }
        // With no rectangles, bottom keeps its previous value.
        if (dimensions.isNotEmpty()) {
            bottom = dimensions.last().bottom - height + scrollY
        }

        lastVisibleItemPosition = -1
        firstVisibleItemPosition = -1
        lastPreloadedItemPosition = -1
        firstPreloadedItemPosition = -1

        val viewportRect = Rect(0, 0, width, height)
        // Views are laid out for a band reaching 20% above and 40% below the viewport
        val overscrollTop = (-height * 0.2).toInt()
        val overscrollBottom = (height * 1.4f).toInt()
        val viewportPreloadRect = Rect(0, overscrollTop, width, overscrollBottom)
        // The -1 checks make the min/max tracking correct on the first match and for any iteration
        // order.
        dimensions.forEachIndexed { i, rect ->
            if (rect.intersects(viewportRect.left, viewportRect.top, viewportRect.right, viewportRect.bottom)) {
                if (firstVisibleItemPosition == -1 || firstVisibleItemPosition > i) {
                    firstVisibleItemPosition = i
                }
                if (lastVisibleItemPosition == -1 || lastVisibleItemPosition < i) {
                    lastVisibleItemPosition = i
                }
            }
            if (rect.intersects(viewportPreloadRect.left, viewportPreloadRect.top,
                            viewportPreloadRect.right, viewportPreloadRect.bottom)) {
                if (firstPreloadedItemPosition == -1 || firstPreloadedItemPosition > i) {
                    firstPreloadedItemPosition = i
                }
                if (lastPreloadedItemPosition == -1 || lastPreloadedItemPosition < i) {
                    lastPreloadedItemPosition = i
                }

                // Only rectangles in the preload band get views, so child index 0 corresponds to
                // firstPreloadedItemPosition.
                val view = recycler.getViewForPosition(i)
                addView(view)
                measureChild(view, rect)
                layoutChild(view, rect)
            }
        }
    }

    private fun measureChild(view: View, dimensions: Rect) {
        view.measure(
                View.MeasureSpec.makeMeasureSpec(dimensions.width(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(dimensions.height(), View.MeasureSpec.EXACTLY)
        )
    }

    private fun layoutChild(view: View, dimensions: Rect) {
        view.layout(dimensions.left, dimensions.top, dimensions.right, dimensions.bottom)
    }

    fun getVisibleChildAt(index: Int): View? {
        // Shifts a visible-range index to a child index; e.g. with firstVisible 5 and
        // firstPreloaded 3, index 0 maps to child 2.
        return getChildAt(index + firstVisibleItemPosition - firstPreloadedItemPosition)
    }

    override fun computeVerticalScrollOffset(state: RecyclerView.State): Int {
        return scrollY
    }

    override fun computeVerticalScrollExtent(state: RecyclerView.State): Int {
        return height
    }

    override fun computeVerticalScrollRange(state: RecyclerView.State): Int {
        // Together with offset scrollY and extent height, the thumb reaches the end of the range
        // exactly when scrollY equals maxScrollY.
        return maxScrollY() + height
    }

    override fun canScrollVertically(): Boolean {
        return true
    }

    interface RowProvider {
        /**
         * May return null; the layout then produces no rectangles.
         */
        fun getRows(): List<GridRow>?
    }

    companion object {
        const val widthSpanNumber = 12
        const val defaultHorizontalListSpanHeight = 20

        /**
         * Walks the rows top to bottom, starting at -scrollY so that every rectangle is in
         * viewport coordinates. Each tile computes its own rectangle and span height through
         * calculateRectAndSpanHeight. The tiles are not advanced within a row, since all of them
         * receive the same currentY.
         */
        fun calculateDimensions(
                wall: List<GridRow>?, fullRecyclerViewWidth: Int, scrollY: Int,
                gutter: Int, horizontalMargin: Int, verticalMargin: Int,
                isClassicHomeWall: Boolean) : List<Rect>
        {
            if (wall == null) return emptyList()

            val dimensions: MutableList<Rect> = ArrayList()
            var currentY = -scrollY
            // Only one horizontal margin is subtracted from the full width here.
            val wallWidth = fullRecyclerViewWidth - horizontalMargin
            val isPersonalHeaderWall =
                wall.firstOrNull()?.tileEntries?.firstOrNull() is PersonalHeaderGridTileEntry

            // A top margin is added only on non-classic walls whose first tile is not a personal
            // header.
            if (!isClassicHomeWall && !isPersonalHeaderWall) {
                currentY += verticalMargin
            }
            var rowHeight = 0
            var bottomMarginToOffset = 0
            for (row in wall) {
                for (current in row.tileEntries) {
                    val result = current.calculateRectAndSpanHeight(
                            current.isEdgeToEdge(row), gutter, currentY,
                            fullRecyclerViewWidth, wallWidth,
                        if (current.shouldAddHorizontalMargin()) horizontalMargin else 0)
                    // rowHeight and bottomMarginToOffset are overwritten for each tile, so the
                    // last tile of the row decides the advance; an empty row reuses the previous
                    // row's values.
                    rowHeight = result.second as Int

                    dimensions.add(result.first)
                    bottomMarginToOffset =
                            if (current.shouldAddBottomMargin() || !isClassicHomeWall) {
                                verticalMargin
                            } else {
                                0
                            }
                }
                // For example, row.height 2, span height 20 and margin 24 move currentY down by 2
                // * 20 + 24 = 64.
                currentY += row.height * rowHeight + bottomMarginToOffset
            }
            return dimensions
        }
    }
}
