package com.solletix.core.viewmodels.helpers.navigationrequests

/**
 * Opens the details of a bonus product. It closes the bonus product popover of the cart.
 */
class BonusProductDetailNavigationRequest : NavigationRequest
