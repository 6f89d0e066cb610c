/*
 * Builds a container screen whose view model is made from the title, url and cookie flag given at
 * construction, and is created only once, on first request.
 */
package com.solletix.core.fragments.navigation

import com.solletix.core.viewmodels.navigation.ContentExtensionContainerViewModel
import com.solletix.core.viewmodels.navigation.ContentItemContainerViewModel

class ContentExtensionContainerFragment(var title: String, var url: String, var injectPersonalContentCookies: Boolean): ContentItemContainerFragment() {
    val vm by lazy { ContentExtensionContainerViewModel(title, url, injectPersonalContentCookies) }
    override fun getOrCreateVM(): ContentItemContainerViewModel = vm
}
