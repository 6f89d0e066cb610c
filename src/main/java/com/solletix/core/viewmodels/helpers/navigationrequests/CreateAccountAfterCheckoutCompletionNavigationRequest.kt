package com.solletix.core.viewmodels.helpers.navigationrequests

/**
 * Account creation asked for after a completed checkout. MainActivityViewModel turns it into a HomeRequest.
 */
class CreateAccountAfterCheckoutCompletionNavigationRequest : NavigationRequest
