package com.solletix.core.viewmodels.helpers.navigationrequests

import com.solletix.core.activities.MainActivity
import io.reactivex.rxjava3.functions.Function

/**
 * A request that runs [action] on the main activity. Its [internalRequest] closes an open
 * slide-over like any other request would.
 */
interface NavigationRequestTriggeringAction : NavigationRequest {
    val action: Function<MainActivity, Unit>
    val internalRequest: NavigationRequest
}
