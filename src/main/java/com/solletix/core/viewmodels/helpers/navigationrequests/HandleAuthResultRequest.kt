package com.solletix.core.viewmodels.helpers.navigationrequests

/**
 * The result of an external sign-in that came back through a deep link.
 */
sealed class HandleAuthResultRequest : NavigationRequest {
    class SuccessAuthResult(val code: String) : HandleAuthResultRequest()

    class ErrorAuthResult(val error: String) : HandleAuthResultRequest()
}
