package com.solletix.core.viewmodels.home.tiles

import android.graphics.Bitmap
import android.net.ConnectivityManager
import com.solletix.core.jsonmodels.Home_wall
import com.solletix.core.library.api.ImageService
import com.solletix.core.library.preferences.Preferences
import com.solletix.core.library.resources.Resources
import com.solletix.core.models.home.GridTileEntry
import com.solletix.core.models.home.Tile
import com.solletix.core.viewmodels.home.HomeWallTileViewModel
import io.reactivex.rxjava3.core.Observable

/**
 * View model of a home wall tile that plays a video, with the image shown before it plays. The
 * video plays on an unmetered network, and on a metered one only when [useDataForVideoFallback]
 * allows it; otherwise the tile shows its image.
 */
abstract class VideoTileViewModel(
    protected val imageService: ImageService,
    protected val resources: Resources,
    protected val preferences: Preferences,
    tileEntry: GridTileEntry,
    private val connectivityManager: ConnectivityManager,
    private val useDataForVideoFallback: Boolean,
    protected val homeWallConfiguration: Home_wall,
    protected val androidResources: android.content.res.Resources,
) : HomeWallTileViewModel(tileEntry) {

    override val tile: Tile
        get() = tileEntry?.tile ?: throw IllegalStateException("A video tile needs a tile")

    /** The URL of the video, if the tile has one. */
    val videoUrl: String?
        get() = tile.video

    /** Whether the video should play now, given the network. */
    fun shouldPlayVideo(): Boolean =
        !videoUrl.isNullOrEmpty() && (!connectivityManager.isActiveNetworkMetered || useDataForVideoFallback)

    /** The image shown before the video plays, or instead of it. */
    val placeholderImage: Observable<Bitmap> by lazy { tileImage(imageService, tile.image) }

    /** A video tile has loaded once its placeholder image has, or at once when it has none. */
    override fun loadingSucceeded(): Observable<Boolean> =
        placeholderImage.take(1).map { true }.defaultIfEmpty(tile.image.isNullOrEmpty())
}
