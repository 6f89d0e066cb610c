package com.solletix.core.viewmodels.home.tiles

import com.solletix.core.jsonmodels.Home_wall
import com.solletix.core.library.api.ImageService
import com.solletix.core.library.resources.Resources
import com.solletix.core.library.theming.ThemingEngine
import com.solletix.core.models.home.GridTileEntry
import com.solletix.core.models.home.StoryImageTile
import io.reactivex.rxjava3.core.Observable

/**
 * View-Model for story image tiles.
 * This image tile shows a full width story image tile.
 */
internal class StoryImageTileViewModel(imageService: ImageService, resources: Resources, tileEntry: GridTileEntry, homeWallConfiguration: Home_wall, themingEngine: ThemingEngine?) : BaseImageTileViewModel(tileEntry, imageService, resources, homeWallConfiguration, themingEngine) {

    /**
     * View type 4 must stay distinct from the other tile view types, which use 3 and 5.
     */
    override val viewType: Int
        /**
         * Get Viewtype of tile
         */
        get() = 4

    /**
     * Get content description for the tile
     */
    override val contentDescription: String?
        get() = getStringForAccessibility(tile.accessibilityText, title)

    /**
     * Success follows the image load, so the tile is only ready once its image has arrived.
     */
    override fun loadingSucceeded(): Observable<Boolean> {
        return imageLoaded()
    }

    /**
     * Get the message of the image
     */
    val message: String
        get() = (tile as StoryImageTile).message
}
