package com.solletix.core.library.components

import android.content.Context

/** What a component needs while mounting: the Android context and where its events go. */
class MountContext(
    val context: Context,
    val eventSink: (Pair<String, ComponentEvent>) -> Unit = {}
)
