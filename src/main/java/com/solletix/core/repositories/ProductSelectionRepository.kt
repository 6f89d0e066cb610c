package com.solletix.core.repositories

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.solletix.core.library.accounts.AccountManager
import com.solletix.core.library.analytics.PerformanceTracker
import com.solletix.core.library.api.ApiService
import com.solletix.core.library.datacore.DataCore
import com.solletix.core.library.datacore.ProductParser
import com.solletix.core.library.datasources.ProductFiltersCallbacks
import com.solletix.core.library.datasources.ProductSortingOptionsCallbacks
import com.solletix.core.library.productselections.ProductSelection
import com.solletix.core.library.productselections.ProductSelectionPage
import com.solletix.core.library.util.GsonUtils
import com.solletix.core.models.catalog.products.DetailedProduct
import com.solletix.core.models.catalog.products.filters.FilterList
import com.solletix.core.util.Range
import com.solletix.core.viewmodels.sorting.SortingOptionList

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler

import java.util.Collections
import java.util.IdentityHashMap

import javax.inject.Inject
import javax.inject.Named

/**
 * Pages of the products a [ProductSelection] yields, and the filters offered for it. Each page's
 * products, the page and its filter list are kept in the [DataCore].
 */
class ProductSelectionRepository @Inject constructor(
    private val apiService: ApiService,
    private val dataCore: DataCore,
    private val productParser: ProductParser,
    @Named("mainThread") private val mainThread: Scheduler,
    private val performanceTracker: PerformanceTracker,
    private val accountManager: AccountManager,
) {

    /** The page-0 request under way for a selection object, shared by the filters and the sorts. */
    private val firstPages: MutableMap<ProductSelection, Observable<PageResult>> =
        Collections.synchronizedMap(IdentityHashMap())

    /** One fetched page: its products in order, the selection's total, its filters and sorts. */
    class PageResult(val page: ProductSelectionPage, val totalItemCount: Int, val filters: FilterList,
                     val sortingOptions: SortingOptionList)

    /** Page [pageIndex] of [ProductSelection.pageLength] products, delivered on the main thread. */
    fun getPage(productSelection: ProductSelection, pageIndex: Int): Observable<PageResult> {
        val range = Range(pageIndex * ProductSelection.pageLength, ProductSelection.pageLength)
        return accountManager.userSegmentsParameter()
            .switchMap { segments -> apiService.storefront.getProducts(productSelection, range, segments) }
            .map { body -> parsePage(productSelection, pageIndex, body) }
            .observeOn(mainThread)
    }

    /** The products of the pages that cover [range], in order, with the selection's total. */
    fun getProducts(productSelection: ProductSelection, range: Range): Observable<Pair<Int, List<DetailedProduct>>> {
        val length = ProductSelection.pageLength
        val first = range.location / length
        val last = if (range.length <= 0) first else (range.location + range.length - 1) / length
        return Observable.concat((first..last).map { getPage(productSelection, it) })
            .toList()
            .map { pages ->
                val products = pages.flatMap { result -> result.page.products.mapNotNull { dataCore.getEntity(it) } }
                val from = range.location - first * length
                val to = minOf(products.size, from + range.length)
                Pair(pages.last().totalItemCount, if (from < to) products.subList(from, to) else emptyList())
            }
            .toObservable()
    }

    /** The filters offered for the selection, with its total, from its first page. */
    fun getFilters(productSelection: ProductSelection, callbacks: ProductFiltersCallbacks) {
        firstPage(productSelection).subscribe(
            { result -> callbacks.onSuccess(result.totalItemCount, result.filters) },
            { error -> callbacks.onFailure(error) })
    }

    /** The sorting options offered for the selection (its own one chosen), with its total. */
    fun getSortingOptions(productSelection: ProductSelection, callbacks: ProductSortingOptionsCallbacks) {
        firstPage(productSelection).subscribe(
            { result -> callbacks.onSuccess(result.totalItemCount, result.sortingOptions) },
            { error -> callbacks.onFailure(error) })
    }

    /**
     * Page 0 of the selection. Callers asking for the same selection object while its request is
     * under way (the filters and the sorting options of a list) share that request and its
     * result; once it ends, the next caller makes a new one.
     */
    private fun firstPage(productSelection: ProductSelection): Observable<PageResult> =
        synchronized(firstPages) {
            firstPages.getOrPut(productSelection) {
                lateinit var shared: Observable<PageResult>
                shared = getPage(productSelection, 0)
                    .doFinally { firstPages.remove(productSelection, shared) }
                    .replay(1).refCount()
                shared
            }
        }

    private fun parsePage(productSelection: ProductSelection, pageIndex: Int, body: JsonObject): PageResult {
        val gson = GsonUtils.getGson()
        val jsonProducts: List<com.solletix.core.jsonmodels.Product> = gson.fromJson(
            body.get("products"), object : TypeToken<List<com.solletix.core.jsonmodels.Product>>() {}.type) ?: emptyList()
        val jsonFilters: List<com.solletix.core.jsonmodels.Filter> = body.get("filters")?.let {
            gson.fromJson<List<com.solletix.core.jsonmodels.Filter>>(it, object : TypeToken<List<com.solletix.core.jsonmodels.Filter>>() {}.type)
        } ?: emptyList()
        val products = productParser.parseAll(dataCore, jsonProducts)
        val page = ProductSelectionPage(productSelection, pageIndex, products.map { it.identifier })
        val filters = FilterList.createFromJsonFilterList(jsonFilters, page.identifier)
        dataCore.putEntity(page)
        dataCore.putEntity(filters)
        val total = body.get("total")?.takeIf { it.isJsonPrimitive }?.asInt ?: products.size
        val sortingOptions = body.get("sorting_options")?.takeIf { it.isJsonArray }?.asJsonArray
            ?.map { it.asJsonObject }
            ?.map { SortingOptionList.SortingOption(it.get("id").asString, it.get("title").asString) }
            ?: emptyList()
        return PageResult(page, total, filters, SortingOptionList(sortingOptions, productSelection.sortingOption))
    }
}
