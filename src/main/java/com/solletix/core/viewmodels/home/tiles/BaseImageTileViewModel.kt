package com.solletix.core.viewmodels.home.tiles

import android.graphics.Bitmap
import com.solletix.core.jsonmodels.Home_wall
import com.solletix.core.library.api.ImageService
import com.solletix.core.library.resources.Resources
import com.solletix.core.library.theming.ThemingEngine
import com.solletix.core.models.home.GridTileEntry
import com.solletix.core.models.home.StoryImageTile
import com.solletix.core.models.home.Tile
import com.solletix.core.viewmodels.home.HomeWallTileViewModel
import io.reactivex.rxjava3.core.Observable

/**
 * View model of a home wall tile that shows an image: the tile's image, loaded once and shared.
 */
abstract class BaseImageTileViewModel(
    tileEntry: GridTileEntry,
    protected val imageService: ImageService,
    protected val resources: Resources,
    protected val homeWallConfiguration: Home_wall,
    protected val themingEngine: ThemingEngine?,
) : HomeWallTileViewModel(tileEntry) {

    override val tile: Tile
        get() = tileEntry?.tile ?: throw IllegalStateException("An image tile needs a tile")

    /** The tile's title, for tiles that have one. */
    open val title: String?
        get() = (tile as? StoryImageTile)?.title

    /** The tile's image; nothing is emitted when the tile has none or it cannot be loaded. */
    val image: Observable<Bitmap> by lazy { tileImage(imageService, tile.image) }

    /** Emits true once the image has loaded, or false when there is none or loading failed. */
    fun imageLoaded(): Observable<Boolean> =
        image.take(1).map { true }.defaultIfEmpty(false)
}
