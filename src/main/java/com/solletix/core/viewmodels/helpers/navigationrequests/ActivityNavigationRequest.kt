package com.solletix.core.viewmodels.helpers.navigationrequests

import android.content.Context
import android.content.Intent
import io.reactivex.rxjava3.functions.Function3

/**
 * A request that starts an activity. Without a callback the activity is started directly;
 * otherwise the callback gets the result for [requestCode].
 */
interface ActivityNavigationRequest : NavigationRequest {
    fun getIntent(context: Context): Intent

    val requestCode: Int
        get() = 0

    val callback: Function3<Int, Int, Intent, Any>?
        get() = null
}
