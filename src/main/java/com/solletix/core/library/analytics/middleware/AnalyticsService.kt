package com.solletix.core.library.analytics.middleware

import android.content.Context
import android.os.Build
import android.util.Log
import com.google.gson.JsonElement
import com.solletix.core.analytics.AnalyticsDebuggerIntegration
import com.solletix.core.library.analytics.AppInstanceIdManager
import com.solletix.core.library.analytics.SessionManager
import com.solletix.core.library.api.ApiService
import com.solletix.core.library.preferences.Preferences
import com.solletix.core.library.stores.StoreConfiguration
import com.solletix.core.library.util.ApplicationType
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

/**
 * The app's own analytics pipeline: each event is stored first, then uploaded in batches with the
 * metadata (storefront, session, visitor, consent, campaign) to the backend's events API. Events
 * stay stored until an upload of them succeeds, so a failed upload is retried with the next event
 * or by the upload worker.
 */
@Singleton
class AnalyticsService @Inject constructor(
    private val dependencies: Dependencies,
    private val uploader: AnalyticsUploader,
    private val storage: AnalyticsStorage,
    private val analyticsDebuggerIntegration: AnalyticsDebuggerIntegration
) {

    /**
     * What the pipeline reads about the app and device.
     */
    class Dependencies @Inject constructor(
        val context: Context,
        @Named("mainThread") val mainThreadScheduler: Scheduler,
        val storeConfiguration: StoreConfiguration,
        val apiService: ApiService,
        val preferences: Preferences,
        @Named("packageVersionName") val packageVersionName: String,
        @Named("packageName") val packageName: String,
        @Named("packageVersionCode") val packageVersionCode: String,
        val sessionManager: SessionManager,
        val appInstanceIdManager: AppInstanceIdManager,
        val applicationType: ApplicationType
    )

    private val uploading = AtomicBoolean(false)

    @Volatile var storefrontId: String? = null
    @Volatile var visitorId: String? = null
    @Volatile var customerId: String? = null
    @Volatile var isLoggedIn: Boolean? = null
    @Volatile var userSegments: List<String>? = null
    @Volatile var sourceOpen: JsonElement? = null
    @Volatile var campaign: Map<String, String> = emptyMap()
    @Volatile var serviceConsent: List<AnalyticsEventsPayload.ServiceConsent>? = null
    @Volatile var googleConsent: AnalyticsEventsPayload.GoogleConsent? = null

    /**
     * The metadata as it is now; each call reads the session anew, which keeps the session alive.
     */
    fun getMetadata(): AnalyticsEventsPayload.AnalyticsMetadata {
        return AnalyticsEventsPayload.AnalyticsMetadata(
            userSegments = userSegments?.joinToString(","),
            isLoggedIn = isLoggedIn,
            appInstanceId = dependencies.appInstanceIdManager.appInstanceId,
            merchantId = dependencies.storeConfiguration.effectiveMerchantIdentifier,
            storefrontId = storefrontId,
            visitorId = visitorId,
            sessionId = dependencies.sessionManager.sessionId,
            appVersion = dependencies.packageVersionName,
            appId = dependencies.packageName,
            appBuild = dependencies.packageVersionCode.toIntOrNull(),
            appType = dependencies.applicationType.get(),
            customerId = customerId,
            deviceOSVersion = Build.VERSION.RELEASE,
            deviceBrand = Build.BRAND,
            deviceType = Build.MODEL,
            sourceOpen = sourceOpen,
            utmSource = campaign[UTM_SOURCE],
            utmMedium = campaign[UTM_MEDIUM],
            utmCampaign = campaign[UTM_CAMPAIGN],
            utmTerm = campaign[UTM_TERM],
            utmContent = campaign[UTM_CONTENT],
            googleConsent = googleConsent,
            serviceConsent = serviceConsent
        )
    }

    fun newEvent(event: String): AnalyticsEvent = AnalyticsEvent.createEvent(UUID.randomUUID().toString(), event)

    /**
     * Stores the event and starts an upload of everything pending.
     */
    fun track(event: AnalyticsEvent) {
        storage.add(event)
        uploadPendingEvents()
            .subscribeOn(Schedulers.io())
            .subscribe({}, { Log.w(TAG, "Analytics upload failed, events kept for the next try", it) })
    }

    /**
     * Uploads the stored events in one batch and removes them once the backend took them.
     * Completes without a request when nothing is pending, when an upload is already running, or
     * while the metadata lacks merchant, storefront, session or visitor.
     */
    fun uploadPendingEvents(): Completable = Completable.defer {
        val events = storage.pending()
        val metadata = getMetadata()
        if (events.isEmpty() || !metadata.requiredMetaDataIsAvailable || !uploading.compareAndSet(false, true)) {
            return@defer Completable.complete()
        }
        uploader.upload(AnalyticsEventsPayload(metadata, events))
            .doOnComplete { storage.remove(events) }
            .doFinally { uploading.set(false) }
    }

    companion object {
        private const val TAG = "AnalyticsService"
        const val UTM_SOURCE = "utm_source"
        const val UTM_MEDIUM = "utm_medium"
        const val UTM_CAMPAIGN = "utm_campaign"
        const val UTM_TERM = "utm_term"
        const val UTM_CONTENT = "utm_content"
    }
}
