package com.solletix.core.viewmodels.home.tiles

import android.net.ConnectivityManager
import com.solletix.core.jsonmodels.Home_wall
import com.solletix.core.library.api.ImageService
import com.solletix.core.library.preferences.Preferences
import com.solletix.core.library.resources.Resources
import com.solletix.core.models.home.GridTileEntry
import com.solletix.core.models.home.StoryVideoTile

/**
 * View-Model for story video tiles.
 * This video tile shows a full width story video tile.
 */
internal class StoryVideoTileViewModel(imageService: ImageService, resources: Resources, preferences: Preferences, tileEntry: GridTileEntry, connectivityManager: ConnectivityManager, useDataForVideoFallback: Boolean, homeWallConfiguration: Home_wall, androidResources: android.content.res.Resources) : VideoTileViewModel(imageService, resources, preferences, tileEntry, connectivityManager, useDataForVideoFallback, homeWallConfiguration, androidResources) {

    /**
     * Get the title of the story video
     */
    val title = (tileEntry.tile as StoryVideoTile).title

    /**
     * Get the message of the story video
     */
    val message = (tileEntry.tile as StoryVideoTile).message

    /**
     * Get content description for the tile
     */
    override val contentDescription: String?
        get() = getStringForAccessibility(tile.accessibilityText, null)

    /**
     * View type 5 must stay distinct from the other tile view types, which use 3 and 4.
     */
    override val viewType: Int
        /**
         * Get Viewtype of tile
         */
        get() = 5

    /**
     * This narrows the tile type for callers; the cast throws if the entry holds any other tile
     * kind or is null.
     */
    override val tile: StoryVideoTile
        get() = tileEntry?.tile as StoryVideoTile
}
