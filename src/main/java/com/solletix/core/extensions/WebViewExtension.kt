package com.solletix.core.extensions

import com.solletix.core.library.extensions.Extension
import com.solletix.core.library.theming.subjects.CssThemingSubject

interface WebViewExtension : Extension<WebViewExtensionPoint> {

    /**
     * The CSS theming subjects the extension adds to the web view's styles.
     */
    val subjects: List<CssThemingSubject>
}
