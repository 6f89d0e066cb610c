package com.solletix.core.library.analytics.middleware

import android.net.Uri
import com.solletix.core.analytics.AnalyticsDebuggerIntegration
import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Posts a batch of events with their metadata to the events API of the storefront's event
 * tracking host.
 */
@Singleton
class AnalyticsUploader @Inject constructor(
    private val dependencies: AnalyticsService.Dependencies,
    private val analyticsDebuggerIntegration: AnalyticsDebuggerIntegration
) {

    /**
     * Fails with IllegalStateException when the storefront names no tracking host.
     */
    fun upload(payload: AnalyticsEventsPayload): Completable {
        val trackingHost = dependencies.storeConfiguration.eventTrackingHost
            ?: return Completable.error(IllegalStateException("No event tracking host configured"))
        // The store configuration gives the host with its scheme; the API call wants the bare host.
        val host = Uri.parse(trackingHost).authority ?: trackingHost
        return dependencies.apiService.global.postEvents(host, payload.getJson()).ignoreElements()
    }
}
