package com.lansano.otpublishers.headless.cmp.ui.helper

import android.view.View

/** D-pad focus links between the parts of a TV screen. */
object FocusBridgeHelper {
    /** Up from the view goes to the view with the given id (itself, to keep focus at the top). */
    @JvmStatic
    fun assignFocusId(view: View, id: Int) {
        view.nextFocusUpId = id
    }

    /** Right from the view goes to the bridge with the given id. */
    @JvmStatic
    fun setFocusBridge(view: View, id: Int) {
        view.nextFocusRightId = id
    }
}
