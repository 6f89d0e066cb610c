/*
 * Preloads the data behind home wall tiles once they scroll into view. bind pairs the visible
 * range with the latest tile list, and each change runs preloadData, which picks resources in
 * range that were not seen before and passes them to initiatePreLoading. That method starts one
 * fetch per resource kind, throws the results away and ignores errors. Every Rx subscription goes
 * into one shared CompositeDisposable, so disposing it stops all of them.
 */
package com.solletix.core.repositories

import com.solletix.core.library.datasources.DetailedProductDatasourceFactory
import com.solletix.core.library.datasources.ProductSelectionDatasource
import com.solletix.core.library.datasources.SingleDetailedProductDatasource
import com.solletix.core.library.fetchcontroller.CollectionFetchController
import com.solletix.core.library.fetchcontroller.Datasource
import com.solletix.core.library.productselections.CategoryProductSelection
import com.solletix.core.library.util.Tuple
import com.solletix.core.models.catalog.products.DetailedProduct
import com.solletix.core.models.catalog.products.ProductPair
import com.solletix.core.models.home.GridTileEntry
import com.solletix.core.models.home.LinkedResource
import com.solletix.core.models.home.Tile
import com.solletix.core.util.Range

import hu.akarnokd.rxjava3.interop.RxJavaInterop

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.BiFunction

import javax.inject.Inject

class HomeWallTilePreloadManager @Inject constructor(
        var categoryRepository: CategoryRepository,
        var lookbookRepository: LookbookRepository,
        var productSelectionRepository: ProductSelectionRepository,
        var productRepository: ProductRepository,
        var detailedProductDatasourceFactory: DetailedProductDatasourceFactory
) {

    /**
     * Holds the bind subscription and every preload subscription; disposing it stops them all.
     */
    var disposables: CompositeDisposable = CompositeDisposable()
    /**
     * Resources already preloaded. contains checks this list with a linear scan by equality before
     * each new preload.
     */
    var cachedEntries: ArrayList<LinkedResource> = ArrayList()
    fun bind(visibleRange: Observable<Range>, tileEntries: Observable<List<GridTileEntry>>): Disposable {
        // combineLatest emits only after both sources have emitted once. distinctUntilChanged
        // drops repeats of the same range, but a new tile list still reruns preloading with the
        // latest range.
        val disposable = Observable.combineLatest(visibleRange.distinctUntilChanged(), tileEntries, BiFunction<Range, List<GridTileEntry>, Tuple<Range, List<GridTileEntry>>> { v1, v2 -> Tuple(v1, v2) })
                .subscribe { tuple ->
                    preloadData(tuple.first, tuple.second)
                }
        disposables.add(disposable)
        // Returns the shared composite rather than this one subscription, so disposing the result
        // also cancels preloads already started.
        return disposables
    }

    // Starts preloading for each visible tile whose resource has not been preloaded yet
    private fun preloadData(visibleRange: Range, tileEntries: List<GridTileEntry>?) {
        if (tileEntries == null) {
            return
        }
        // Visits indices location through location+length-1. For example, location 3 and length 4
        // with 5 entries checks 3 and 4 and skips 5 and 6.
        for (i in visibleRange.location until visibleRange.location + visibleRange.length) {
            if (i >= tileEntries.size) {
                continue
            }
            val tile = tileEntries.get(i)
            // The cast requires each visited entry's tile to be a Tile. The resource is marked
            // cached as soon as preloading starts, so a failed or unhandled resource is not tried
            // again.
            if (!cachedEntries.contains((tile.tile as Tile).resource)) {
                initiatePreLoading(tile)
                cachedEntries.add((tile.tile as Tile).resource)
            }
        }
    }

    private fun initiatePreLoading(tile: GridTileEntry?) {
        val resource = tile?.tile?.resource
        // Category: loads the category, then asks a fetch controller for its first 20 products;
        // errors are ignored.
        if (resource is LinkedResource.Category) {
            disposables.add(
                    RxJavaInterop.toV3Observable(categoryRepository.getCategory(resource.categoryId)).subscribe({ category ->
                        val productSelection = CategoryProductSelection(category)
                        val datasource = ProductSelectionDatasource(productSelectionRepository, productSelection)
                        val fetchController = CollectionFetchController(datasource)
                        fetchController.fetchObjects(Range(0, 20))
                    }, {})
            )

        } else if (resource is LinkedResource.Product) {
            // Product: requests only the item at index 0, then subscribes to its product
            // observable so that it loads; failure is ignored.
            detailedProductDatasourceFactory.create(SingleDetailedProductDatasource.Spec(resource.productId)).fetchObjectsInRange(Range(0, 1), object : Datasource.DatasourceCallbacks<ProductPair> {
                override fun onSuccess(totalItemCount: Int, objects: List<ProductPair>?) {
                    val observable = objects?.get(0)?.product
                    if (observable != null) {
                        disposables.add(observable.subscribe({}, {}))
                    }
                }

                override fun onFailure(error: Throwable) {
                }
            })
        } else if (resource is LinkedResource.Lookbook) {
            // Lookbook: loads the detail and discards it.
            disposables.add(
                    lookbookRepository.getLookbookDetail(resource.lookbookId).subscribe({ lookBook ->
                    }, {})

            )
        } else if (resource is LinkedResource.LookbookLook) {
            // Lookbook look: loads the lookbook, finds the looks whose id matches lookId, and
            // fetches the detailed product for every product id on each of their hotspots.
            disposables.add(
                    lookbookRepository.getLookbookDetail(resource.lookbookId)
                            .map { it.looks }
                            .subscribe({ looks ->
                                looks.looks.forEach { look ->
                                    if (look.id == resource.lookId) {
                                        look.hotspots.forEach { hotspot ->
                                            hotspot.productIds.forEach { productId ->
                                                disposables.add(
                                                        RxJavaInterop.toV3Observable(productRepository.getDetailedProduct(DetailedProduct.Identifier(productId)))
                                                                .subscribe({}, {}))
                                            }
                                        }
                                    }
                                }
                            }, {})
            )
        }
    }

}
