package com.solletix.core.repositories

import com.google.gson.JsonObject
import com.solletix.core.library.accounts.AccountManager
import com.solletix.core.library.analytics.PerformanceTracker
import com.solletix.core.library.api.ApiService
import com.solletix.core.library.datacore.DataCore
import com.solletix.core.library.datacore.ProductParser
import com.solletix.core.models.catalog.products.DetailedProduct
import com.solletix.core.models.catalog.products.Product
import com.solletix.core.models.catalog.products.availability.Availability
import com.solletix.core.models.catalog.products.availability.AvailabilitySet
import com.solletix.core.util.CrashReporter

import hu.akarnokd.rxjava3.interop.RxJavaInterop

import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler

import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

/** Detailed products and their stock, from the API; parsed products are kept in the [DataCore]. */
@Singleton
class ProductRepository @Inject constructor(
    private val apiService: ApiService,
    private val dataCore: DataCore,
    private val productParser: ProductParser,
    @Named("computation") private val computation: Scheduler,
    @Named("mainThread") private val mainThread: Scheduler,
    private val performanceTracker: PerformanceTracker,
    private val crashReporter: CrashReporter,
    private val accountManager: AccountManager,
) {

    /** The product if it was loaded before (alone or in a list), else null. */
    fun getCached(identifier: DetailedProduct.Identifier): DetailedProduct? = dataCore.getEntity(identifier)

    /** The cached product at once, else the one the API returns, on the main thread. */
    fun getDetailedProduct(identifier: DetailedProduct.Identifier): rx.Observable<DetailedProduct> {
        val cached = getCached(identifier)
        val product = if (cached != null) {
            Observable.just(cached)
        } else {
            accountManager.userSegmentsParameter()
                .switchMap { segments -> apiService.storefront.getDetailedProduct(identifier.productId, segments) }
                .observeOn(computation)
                .map { productParser.parse(dataCore, it) }
                .observeOn(mainThread)
        }
        return RxJavaInterop.toV1Observable(product, BackpressureStrategy.BUFFER)
    }

    /**
     * The stock of a product and its variants. A product the answer doesn't name keeps what it
     * says itself.
     */
    fun getAvailabilitySet(productId: String): Observable<AvailabilitySet> {
        return apiService.storefront.getAvailability(productId)
            .map { body -> parseAvailabilitySet(body) }
            .doOnError { crashReporter.reportNonFatal(it) }
            .observeOn(mainThread)
    }

    private fun parseAvailabilitySet(body: JsonObject): AvailabilitySet {
        val availabilities = HashMap<String, Availability>()
        val entries = listOf(body) + (body.getAsJsonArray("variants")?.map { it.asJsonObject } ?: emptyList())
        for (entry in entries) {
            val id = entry.get("id")?.asString ?: continue
            val available = entry.get("available")?.asBoolean ?: false
            val minimum = entry.get("qty_min")?.asInt ?: 1
            val increment = entry.get("qty_increment")?.asInt ?: 1
            availabilities[id] = Availability(available, maxOf(minimum, 1), maxOf(increment, 1))
        }
        return AvailabilitySet { product: Product ->
            availabilities[product.id] ?: Availability.defaultAvailabilityForProduct(product)
        }
    }
}
