package com.solletix.core.viewmodels.helpers.navigationrequests

import android.os.Bundle
import com.solletix.core.fragments.ContentExtensionFragment
import com.solletix.core.fragments.NavigationControllerFragmentInterface
import com.solletix.core.viewmodels.ContentExtensionViewModel

/**
 * Opens a content extension with either a [url] or inline [data]. The pointer to the fragment
 * that serves its advanced extensions is set by the screen that sends the request.
 */
class ContentExtensionRequest private constructor(
    val title: String?,
    val url: String?,
    val data: String?,
    val configuration: ContentExtensionViewModel.Configuration,
    val id: Long?
) : ContentNavigationRequest {

    var advancedExtensionsClientFragmentPointer: Bundle? = null

    override val fragment: NavigationControllerFragmentInterface
        get() = ContentExtensionFragment.newInstance(title, url, data, configuration)

    companion object {
        @JvmStatic
        fun createForUrl(title: String?, url: String, configuration: ContentExtensionViewModel.Configuration, id: Long): ContentExtensionRequest {
            return ContentExtensionRequest(title, url, null, configuration, id)
        }

        @JvmStatic
        fun createForData(title: String?, data: String, configuration: ContentExtensionViewModel.Configuration): ContentExtensionRequest {
            return ContentExtensionRequest(title, null, data, configuration, null)
        }
    }
}
