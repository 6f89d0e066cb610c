package com.lansano.otpublishers.headless.Internal.Helper

import android.content.Context
import android.view.View

/** Layout direction of the consent screens, from the context's configuration. */
object RtlHelper {
    @JvmStatic
    fun getDirection(context: Context): Int = context.resources.configuration.layoutDirection

    @JvmStatic
    fun isRtl(context: Context): Boolean = getDirection(context) == View.LAYOUT_DIRECTION_RTL
}
