package com.solletix.core.models.home.personalheader

import com.solletix.core.models.home.GridRow
import com.solletix.core.models.home.GridTileEntry
import com.solletix.core.models.home.Tile

/**
 * The personal greeting at the top of a home wall: a full-width, edge to edge entry without
 * margins.
 */
class PersonalHeaderGridTileEntry(tile: Tile?, height: Int) :
    GridTileEntry(tile, 0, 0, WIDTH_SPANS, height, edgeToEdge = true) {

    override fun isEdgeToEdge(row: GridRow): Boolean = true
}
