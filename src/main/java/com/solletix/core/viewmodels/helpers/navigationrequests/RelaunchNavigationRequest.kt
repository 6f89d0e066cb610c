package com.solletix.core.viewmodels.helpers.navigationrequests

import android.content.Intent

/**
 * Runs the launch flow again with this intent, as if the app had been started with it.
 */
class RelaunchNavigationRequest(@JvmField val intent: Intent) : NavigationRequest
