package com.solletix.core.viewmodels.helpers.navigationrequests

import android.os.Bundle
import com.solletix.core.viewmodels.ContentExtensionViewModel

/**
 * Opens a content extension in the slide-over. The pointer to the fragment that serves its
 * advanced extensions is set by the screen that sends the request.
 */
class ContentExtensionInSlideOverRequest(val configuration: ContentExtensionViewModel.Configuration) : NavigationRequest {

    var advancedExtensionsClientFragmentPointer: Bundle? = null
}
