package com.solletix.core.viewmodels.helpers.navigationrequests

import android.content.Context
import android.content.Intent

/**
 * Starts the given intent as it is, whatever the context.
 */
class IntentNavigationRequest(private val intent: Intent) : ActivityNavigationRequest {
    override fun getIntent(context: Context): Intent {
        return intent
    }
}
