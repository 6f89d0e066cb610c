package com.lansano.otpublishers.headless.cmp.ui.tv

import android.view.View

/** Focus moves of the TV Preference Center. */
object TvPcUtils {
    @JvmStatic
    fun focus(target: View?) {
        target?.requestFocus()
    }
}
