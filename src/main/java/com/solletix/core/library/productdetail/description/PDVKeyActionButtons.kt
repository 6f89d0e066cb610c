/*
 * Product description entry for key action buttons, holding a view model passed in and creating a
 * fresh viewable on each getViewable call. Item describes one button. Its url and data factories
 * turn content from a web address or a data string into a ContentExtensionRequest, always with a
 * transparent background, no reaction to scroll gestures and a hidden status bar.
 */
package com.solletix.core.library.productdetail.description

import android.content.Context
import com.solletix.core.viewmodels.ContentExtensionViewModel
import com.solletix.core.viewmodels.helpers.navigationrequests.ContentExtensionRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest
import com.solletix.core.viewmodels.productdescription.PDVKeyActionButtonsViewModel
import com.solletix.core.views.productdescription.PDVKeyActionButtonsViewable
import com.solletix.core.views.productdescription.ProductDescriptionItemViewable

class PDVKeyActionButtons(
    identifier: String,
    sortHint: Int,
    override val viewModel: PDVKeyActionButtonsViewModel
) : ProductDescriptionItemImpl(identifier, sortHint) {
    override fun getViewable(context: Context): ProductDescriptionItemViewable<*> {
        return PDVKeyActionButtonsViewable(context)
    }

    /**
     * iconResId has a default but sits before required parameters, so Kotlin callers can omit it
     * only by using named arguments.
     */
    data class Item(
        val identifier: String,
        val sortHint: Int,
        val buttonTitle: String,
        val iconResId: Int? = null,
        val contentTitle: String,
        val navigationRequest: NavigationRequest) {

        companion object {

            /**
             * Java callers also get overloads without injectPersonalContentCookies, and without
             * both it and iconResId.
             */
            @JvmOverloads
            fun url(identifier: String,
                    sortHint: Int,
                    buttonTitle: String,
                    iconResId: Int? = null,
                    contentTitle: String,
                    url: String,
                    injectPersonalContentCookies: Boolean = false): Item {
                // The cookie flag becomes displayPersonalizedContent, and contentTitle is used
                // both as the request title and on the Item.
                val navigationRequest = ContentExtensionRequest.createForUrl(
                    title = contentTitle,
                    url = url,
                    configuration = ContentExtensionViewModel.Configuration(
                        transparentBackground = true,
                        reactToScrollGestures = false,
                        hideStatusBar = true,
                        displayPersonalizedContent = injectPersonalContentCookies),
                    1L)
                return Item(identifier, sortHint, buttonTitle, iconResId, contentTitle, navigationRequest)
            }

            @JvmOverloads
            fun data(identifier: String,
                     sortHint: Int,
                     buttonTitle: String,
                     iconResId: Int? = null,
                     contentTitle: String,
                     data: String,
                     injectPersonalContentCookies: Boolean = false): Item {
                // Uses the same configuration as url, but the content comes from the data string
                // and no further argument follows the configuration.
                val navigationRequest = ContentExtensionRequest.createForData(
                    title = contentTitle,
                    data = data,
                    configuration = ContentExtensionViewModel.Configuration(
                        transparentBackground = true,
                        reactToScrollGestures = false,
                        hideStatusBar = true,
                        displayPersonalizedContent = injectPersonalContentCookies))
                return Item(identifier, sortHint, buttonTitle, iconResId, contentTitle, navigationRequest)
            }
        }
    }
}
