package com.solletix.gstar.extensions

import com.solletix.core.extensions.PDVKeyActionButtonExtensionPoint
import com.solletix.core.library.extensions.Extension

/**
 * The brand's key action buttons on the product detail. The brand adds no button of its own
 * (nothing in the brand module names one), so the product detail keeps the buttons of the base
 * configuration's extensions, such as the size guide.
 */
class GstarKeyActionButtonExtension : Extension<PDVKeyActionButtonExtensionPoint> {

    override fun install(extensionPoint: PDVKeyActionButtonExtensionPoint) {
        // No brand button: see the class comment.
    }
}
