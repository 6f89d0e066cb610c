/*
 * Creates an AppsFlyer tracker for tracker entries of type "appsflyer" and returns null for every
 * other entry, passing on the entry's two consent template ids. install must run before
 * getExtensionTracker, because a matching entry reads the lateinit context, which throws until it
 * is set.
 */
package com.solletix.gstar.extensions

import android.content.Context

import com.solletix.core.extensions.AnalyticsExtension
import com.solletix.core.extensions.AnalyticsExtensionPoint
import com.solletix.core.library.analytics.AnalyticsTracker
import com.solletix.core.library.analytics.Tracker

class GstarAppsFlyerAnalyticsExtension : AnalyticsExtension {

    private lateinit var applicationContext: Context

    override fun install(extensionPoint: AnalyticsExtensionPoint) {
        this.applicationContext = extensionPoint.applicationContext
    }

    override fun getExtensionTracker(entry: Tracker): AnalyticsTracker? {
        // The type match is exact and case-sensitive.
        return if (entry.type == CONFIG_TYPE) {
            GstarAppsFlyerAnalyticsTracker(
                applicationContext,
                DEV_KEY,
                entry.trackingTemplateIdUC,
                entry.trackingTemplateIdUCAdvertising
            )
        } else {
            null
        }
    }

    companion object {
        private const val DEV_KEY = "YOUR_APPSFLYER_DEV_KEY"
        private const val CONFIG_TYPE = "appsflyer"
    }
}
