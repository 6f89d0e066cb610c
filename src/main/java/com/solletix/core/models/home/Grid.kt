package com.solletix.core.models.home

import android.graphics.Rect
import kotlin.math.roundToInt

/**
 * One row of the home wall grid, [height] spans high.
 */
data class GridRow(val tileEntries: List<GridTileEntry>, val height: Int)

/**
 * Places a tile on the home wall grid, which is [WIDTH_SPANS] spans wide: the tile starts at span
 * [column] and [rowOffset] of its row and covers [width] by [height] spans. Spans are square.
 */
open class GridTileEntry(
    val tile: Tile?,
    val column: Int,
    val rowOffset: Int,
    val width: Int,
    val height: Int,
    private val edgeToEdge: Boolean = false,
) {

    /**
     * Edge to edge tiles fill the whole row and ignore the wall's side margins and gutters.
     */
    open fun isEdgeToEdge(row: GridRow): Boolean = edgeToEdge && width == WIDTH_SPANS && row.tileEntries.size == 1

    open fun shouldAddHorizontalMargin(): Boolean = !edgeToEdge

    open fun shouldAddBottomMargin(): Boolean = !edgeToEdge

    /**
     * The tile's rectangle in wall coordinates (rows start at [currentY]) and the span height in
     * pixels. A tile given a [horizontalMargin] lies in [wallWidth], centred in [fullWidth]; a
     * tile that is not edge to edge keeps half a [gutter] from each neighbour.
     */
    open fun calculateRectAndSpanHeight(
        isEdgeToEdge: Boolean, gutter: Int, currentY: Int, fullWidth: Int, wallWidth: Int, horizontalMargin: Int,
    ): Pair<Rect, Int> {
        val usableWidth = if (isEdgeToEdge || horizontalMargin == 0) fullWidth else wallWidth
        val offsetX = if (isEdgeToEdge) 0 else horizontalMargin / 2
        val spanWidth = usableWidth / WIDTH_SPANS.toFloat()
        val spanHeight = spanWidth.roundToInt()
        val halfGutter = if (isEdgeToEdge) 0 else gutter / 2
        val left = offsetX + (column * spanWidth).roundToInt() + if (column > 0) halfGutter else 0
        val right = offsetX + ((column + width) * spanWidth).roundToInt() - if (column + width < WIDTH_SPANS) halfGutter else 0
        val top = currentY + rowOffset * spanHeight
        val bottom = top + height * spanHeight - if (isEdgeToEdge) 0 else halfGutter
        return Pair(Rect(left, top, right, bottom), spanHeight)
    }

    companion object {
        const val WIDTH_SPANS = 12
    }
}
