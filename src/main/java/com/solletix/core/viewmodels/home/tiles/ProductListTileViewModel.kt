package com.solletix.core.viewmodels.home.tiles

import android.os.Parcelable
import com.solletix.core.library.accounts.VisitorManager
import com.solletix.core.library.datasources.ProductSelectionDatasource
import com.solletix.core.library.datasources.WrapperDatasource
import com.solletix.core.library.productselections.CategoryProductSelection
import com.solletix.core.library.productselections.RecommendedProductSelection
import com.solletix.core.models.home.GridTileEntry
import com.solletix.core.models.home.ProductListTile
import com.solletix.core.viewmodels.HorizontalProductListViewModel
import com.solletix.core.viewmodels.home.HomeWallTileViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Provider

/**
 * View-Model for a product list tile.
 * This product list tile shows a list of products from a recommendation, category or recently viewed datasource.
 */
internal class ProductListTileViewModel(gridTileEntry: GridTileEntry, horizontalProductListViewModelProvider: Provider<HorizontalProductListViewModel>, visitorManager: VisitorManager) : HomeWallTileViewModel(gridTileEntry) {
        /**
         * The entry passed to the constructor is kept here as a mutable copy, separate from the
         * tileEntry the base class holds.
         */
        var gridTileEntry = gridTileEntry
    val horizontalProductListViewModel: HorizontalProductListViewModel
    var recyclerViewSavedState: PublishSubject<Parcelable> = PublishSubject.create()

    /**
     * View-Model for a product list tile.
     *
     * @param gridTileEntry The grid tile entry which will be presented
     */
    init {
        // A fresh list view model is taken from the provider for each tile, so tiles never share
        // datasource state.
        horizontalProductListViewModel = horizontalProductListViewModelProvider.get()

        // The cast in each branch throws a ClassCastException if the entry's tile is not a
        // ProductListTile.
        if (gridTileEntry != null) {
            // Choose the datasource according to the tile type
            if ((gridTileEntry.tile as ProductListTile).type == "recommendation") {
                // If either id is missing, no datasource is set and the list stays uninitialised.
                val visitorId = visitorManager.latestVisitorId
                val recommenderId = (gridTileEntry.tile as ProductListTile).recommenderId

                if (visitorId != null && recommenderId != null) {
                    horizontalProductListViewModel.initDatasource(ProductSelectionDatasource.Spec(
                            RecommendedProductSelection(recommenderId, visitorId, null)))
                }


            } else if ((gridTileEntry.tile as ProductListTile).type == "category") {
                // A tile of type "category" without a categoryId gets no datasource.
                val categoryId = (gridTileEntry.tile as ProductListTile).categoryId

                if (categoryId != null) {
                    horizontalProductListViewModel.initDatasource(ProductSelectionDatasource.Spec(
                            CategoryProductSelection(categoryId, null, (gridTileEntry.tile as ProductListTile).filterList)))
                }

            } else {
                // Any type other than "recommendation" or "category", including null, falls back
                // to recently viewed products.
                horizontalProductListViewModel.initDatasource(WrapperDatasource.Spec.RECENTLY_VIEWED_INSTANCE)
            }
        }
    }


    /**
     * Get Viewtype of tile
     */
    override val viewType: Int
        get() = 3

    /**
     * Get content description for the tile
     */
    override val contentDescription: String?
        get() = getStringForAccessibility(tileEntry?.tile?.accessibilityText, (tileEntry?.tile as? ProductListTile)?.title)

    /**
     * Clicks on the tile merged with navigation requests from the product list
     */
    override fun itemClick(): Observable<Any> {
        // Taps on products inside the list surface through the same stream as taps on the tile
        // itself.
        return Observable.merge(super.itemClick(), horizontalProductListViewModel.navigationRequests())
    }

    /**
     * Loading always succeeds for this tile
     */
    override fun loadingSucceeded(): Observable<Boolean> {
        // Emits true at once, so the tile does not wait for its list to load.
        return Observable.just(true)
    }
}
