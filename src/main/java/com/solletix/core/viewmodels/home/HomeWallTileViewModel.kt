package com.solletix.core.viewmodels.home

import android.content.Context
import android.net.ConnectivityManager
import com.solletix.core.jsonmodels.Home_wall
import com.solletix.core.library.accounts.AccountManager
import com.solletix.core.library.accounts.VisitorManager
import com.solletix.core.library.api.ImageService
import com.solletix.core.library.preferences.Preferences
import com.solletix.core.library.resources.Resources
import com.solletix.core.library.stores.StorefrontApiController
import com.solletix.core.library.theming.ThemingEngine
import com.solletix.core.models.home.GridTileEntry
import com.solletix.core.models.home.ProductListTile
import com.solletix.core.models.home.StoryImageTile
import com.solletix.core.models.home.StoryVideoTile
import com.solletix.core.models.home.Tile
import com.solletix.core.models.home.personalheader.PersonalHeaderGridTileEntry
import com.solletix.core.viewmodels.AvatarViewModel
import com.solletix.core.viewmodels.HorizontalProductListViewModel
import com.solletix.core.viewmodels.home.tiles.PersonalHeaderTileViewModel
import com.solletix.core.viewmodels.home.tiles.ProductListTileViewModel
import com.solletix.core.viewmodels.home.tiles.StoryImageTileViewModel
import com.solletix.core.viewmodels.home.tiles.StoryVideoTileViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Provider

/**
 * View model of one tile of the home wall. Subclasses say which view shows the tile
 * ([viewType]), what it reads out for accessibility, and when it has loaded.
 */
abstract class HomeWallTileViewModel(val tileEntry: GridTileEntry?) {

    /** The tile placed by [tileEntry]. */
    open val tile: Tile?
        get() = tileEntry?.tile

    abstract val viewType: Int

    abstract val contentDescription: String?

    private val clicks = PublishSubject.create<Any>()

    /** Called by the view when the tile is tapped. */
    fun onClick() {
        clicks.onNext(this)
    }

    /** The taps on the tile. */
    open fun itemClick(): Observable<Any> = clicks

    /** Emits true once the tile's content has loaded, false if it failed. */
    abstract fun loadingSucceeded(): Observable<Boolean>

    /**
     * The text read out for the tile: its own accessibility text when it has one, else the
     * fallback (e.g. its title).
     */
    protected fun getStringForAccessibility(accessibilityText: String?, fallback: String?): String? =
        accessibilityText?.takeIf { it.isNotBlank() } ?: fallback

    /**
     * What the home wall's tile view models are built with.
     */
    class Factory @Inject constructor(
        val imageService: ImageService,
        val preferences: Preferences,
        val context: Context,
        val storefrontApiController: StorefrontApiController,
        val resources: Resources,
        val horizontalProductListViewModelProvider: Provider<HorizontalProductListViewModel>,
        val visitorManager: VisitorManager,
        val themingEngine: ThemingEngine,
        val accountManager: AccountManager,
        val avatarViewModelFactory: AvatarViewModel.Factory,
    ) {
        /** The view model of the tile [entry] places, or null for a tile of no known kind. */
        fun create(entry: GridTileEntry): HomeWallTileViewModel? {
            if (entry is PersonalHeaderGridTileEntry) return PersonalHeaderTileViewModel(entry, accountManager, avatarViewModelFactory.create(), resources, themingEngine)
            val configuration = storefrontApiController.currentStorefront?.configuration?.layout?.home_wall ?: Home_wall()
            return when (entry.tile) {
                is ProductListTile -> ProductListTileViewModel(entry, horizontalProductListViewModelProvider, visitorManager)
                is StoryImageTile -> StoryImageTileViewModel(imageService, resources, entry, configuration, themingEngine)
                is StoryVideoTile -> StoryVideoTileViewModel(imageService, resources, preferences, entry,
                    context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager,
                    storefrontApiController.currentStorefront?.configuration?.dataForVideoFallback ?: false, configuration, context.resources)
                else -> null
            }
        }
    }
}
