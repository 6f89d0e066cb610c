package com.solletix.core.repositories

import com.google.gson.JsonObject
import com.solletix.core.library.api.ApiService
import com.solletix.core.library.datacore.DataCore
import com.solletix.core.models.lookbooks.Hotspot
import com.solletix.core.models.lookbooks.Look
import com.solletix.core.models.lookbooks.Lookbook
import com.solletix.core.models.lookbooks.LookbookDetail
import com.solletix.core.models.lookbooks.Looks
import com.solletix.core.models.lookbooks.Timeframe
import com.solletix.core.models.lookbooks.VideoLookbookPreview
import com.solletix.core.util.CrashReporter

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler

import javax.inject.Inject
import javax.inject.Named

/** Lookbooks with their looks, from the API; a loaded detail is kept in the [DataCore]. */
class LookbookRepository @Inject constructor(
    private val dataCore: DataCore,
    @Named("mainThread") private val mainThread: Scheduler,
    private val apiService: ApiService,
    private val crashReporter: CrashReporter,
) {

    /** The lookbooks, without their looks, in the API's order. */
    fun getLookbooks(): Observable<List<Lookbook>> =
        apiService.storefront.getLookbooks()
            .map { body ->
                body.getAsJsonArray("lookbooks").map { it.asJsonObject }.map { json ->
                    val id = json.get("id").asInt
                    val title = json.get("title")?.asString ?: ""
                    val image = json.get("image")?.asString ?: ""
                    if (json.get("type")?.asString == Lookbook.Type.VIDEO.id) {
                        Lookbook.VideoLookbook(id, Lookbook.Type.VIDEO, title, image, VideoLookbookPreview(json.get("video_url")?.asString ?: ""))
                    } else {
                        Lookbook.ImageLookbook(id, Lookbook.Type.IMAGE, title, image)
                    }
                }
            }
            .doOnError { crashReporter.reportNonFatal(it) }
            .observeOn(mainThread)

    /**
     * The lookbook (its entry in the lookbook list) with its looks, cached after the first load;
     * an unknown lookbook ends in a NoSuchElementException.
     */
    fun getLookbookDetail(lookbookId: Int): Observable<LookbookDetail> {
        dataCore.getEntity(LookbookDetail.Identifier(lookbookId))?.let { return Observable.just(it) }
        val lookbook = apiService.storefront.getLookbooks().map { body ->
            body.getAsJsonArray("lookbooks").map { it.asJsonObject }.first { it.get("id").asInt == lookbookId }
        }
        return Observable.zip(lookbook, apiService.storefront.getLooks(lookbookId)) { entry, looks ->
            parseDetail(lookbookId, entry, looks)
        }
            .doOnNext { dataCore.putEntity(it) }
            .doOnError { crashReporter.reportNonFatal(it) }
            .observeOn(mainThread)
    }

    private fun parseDetail(lookbookId: Int, entry: JsonObject, body: JsonObject): LookbookDetail {
        val looks = body.getAsJsonArray("looks").map { it.asJsonObject }.map { look ->
            Look(
                look.get("id").asInt,
                look.get("image")?.asString ?: "",
                look.getAsJsonArray("hotspots")?.map { it.asJsonObject }?.map { hotspot ->
                    Hotspot(
                        hotspot.get("x").asFloat,
                        hotspot.get("y").asFloat,
                        hotspot.getAsJsonArray("product_ids").map { it.asString })
                } ?: emptyList())
        }
        val timeframes = entry.getAsJsonArray("timeframes")?.map { it.asJsonObject }?.map {
            Timeframe(it.get("timestamp").asInt, it.get("product_id").asString)
        } ?: emptyList()
        return LookbookDetail(
            lookbookId,
            entry.get("type")?.asString ?: "image",
            entry.get("title")?.asString ?: "",
            entry.get("image")?.asString ?: "",
            Looks(lookbookId, looks),
            entry.get("video_url")?.asString ?: "",
            ArrayList(timeframes))
    }
}
