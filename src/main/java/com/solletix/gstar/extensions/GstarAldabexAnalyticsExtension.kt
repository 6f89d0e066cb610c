/*
 * Plugs an AldabexAnalyticsTracker into the analytics extension point. install stores the
 * application and its context, reads a device identifier into the shared companion field and logs
 * it. getExtensionTracker later builds trackers from those stored values, so install must run
 * before it because both lateinit properties are only assigned there.
 */
package com.solletix.gstar.extensions

import android.app.Application
import android.content.Context
import android.util.Log

import com.aldabex.mobile.fortersdk.integrationkit.AldabexIntegrationUtils
import com.solletix.core.extensions.AnalyticsExtension
import com.solletix.core.extensions.AnalyticsExtensionPoint
import com.solletix.core.library.analytics.AnalyticsTracker
import com.solletix.core.library.analytics.Tracker

/**
 * Records the device identifier on install and creates a tracker only for tracker entries of type
 * "aldabex".
 */
class GstarAldabexAnalyticsExtension : AnalyticsExtension {

    companion object {
        private const val CONFIG_TYPE = "aldabex"

        /**
         * Written on every install call; reading it before any install throws because it is
         * lateinit.
         */
        lateinit var mobileId: String
    }

    private lateinit var application: Application
    private lateinit var applicationContext: Context

    override fun install(extensionPoint: AnalyticsExtensionPoint) {
        applicationContext = extensionPoint.applicationContext
        application = extensionPoint.application

        mobileId = AldabexIntegrationUtils.getDeviceUID(applicationContext)
        Log.i("Aldabex UID", mobileId)
    }

    override fun getExtensionTracker(entry: Tracker): AnalyticsTracker? {
        // Matches the entry type exactly, so any other type gets null and no tracker from this
        // extension.
        if (entry.type == CONFIG_TYPE) {
            val mSiteId = entry.getAdditionalProperty("siteid")
            return AldabexAnalyticsTracker(applicationContext,
                application,
                mSiteId.toString()
            )
        }

        return null
    }
}
