package com.solletix.core.viewmodels.checkout

import com.solletix.core.R
import com.solletix.core.library.resources.Resources

/**
 * The toolbar of the web checkout: its title and whether the page can go back.
 */
class WebCheckoutToolbarViewModel(private val resources: Resources) {

    val title: String get() = resources.getString(R.string.checkout_web_title)

    /** The close button leaves the checkout; back goes back in the page while it can. */
    fun navigationIcon(canGoBack: Boolean): Int = if (canGoBack) R.drawable.back_arrow else R.drawable.checkout_close

    class Factory(private val resources: Resources) {
        fun create(): WebCheckoutToolbarViewModel = WebCheckoutToolbarViewModel(resources)
    }
}
