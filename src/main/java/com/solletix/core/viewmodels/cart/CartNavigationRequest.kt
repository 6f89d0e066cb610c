package com.solletix.core.viewmodels.cart

import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest

/**
 * Opens the cart drawer. The main activity handles it itself instead of the content stack.
 */
object CartNavigationRequest : NavigationRequest
