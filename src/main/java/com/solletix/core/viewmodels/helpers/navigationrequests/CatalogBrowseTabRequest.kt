package com.solletix.core.viewmodels.helpers.navigationrequests

/**
 * Shows the catalog menu item [identifier] under the root of the shop tab.
 */
class CatalogBrowseTabRequest(val identifier: String) : NavigationRequest
