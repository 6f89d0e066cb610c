package com.solletix.core.library.components

import com.solletix.core.views.util.ViewUtils

/** Converts whole dp to pixels; ComponentLayout stores its sizes as Int dp. */
internal fun dpToPx(dps: Int): Int = ViewUtils.dpToPx(dps.toFloat())
