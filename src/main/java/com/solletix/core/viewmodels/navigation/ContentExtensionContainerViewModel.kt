package com.solletix.core.viewmodels.navigation

import com.solletix.core.viewmodels.ContentExtensionViewModel
import com.solletix.core.viewmodels.helpers.navigationrequests.ContentExtensionRequest

/**
 * Navigation of a tab that shows a content extension (a web page) at its root.
 * [injectPersonalContentCookies] decides whether the page gets the personalised content.
 */
class ContentExtensionContainerViewModel(
    val title: String,
    val url: String,
    val injectPersonalContentCookies: Boolean
) : ContentItemContainerViewModel() {

    /** The request for the page at the root of the tab. */
    fun rootRequest(): ContentExtensionRequest = ContentExtensionRequest.createForUrl(
        title,
        url,
        ContentExtensionViewModel.Configuration(displayPersonalizedContent = injectPersonalContentCookies),
        url.hashCode().toLong()
    )
}
