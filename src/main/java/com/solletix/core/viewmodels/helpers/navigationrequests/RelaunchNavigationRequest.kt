package com.solletix.core.viewmodels.helpers.navigationrequests

import android.content.Intent

/**
 * Runs the launch flow again with this intent, as if the app had been started with it. The intent
 * is marked as a relaunch ("extra_origin_relaunch"), which the launch reads.
 */
class RelaunchNavigationRequest(@JvmField val intent: Intent) : NavigationRequest {
    init {
        intent.putExtra("extra_origin_relaunch", true)
    }
}
