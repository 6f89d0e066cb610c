package com.aldabex.mobile.fortersdk

import android.content.Context

internal class ClipboardLabelItem(private val clipboardLabel: String) : BaseEvent(ApiEndpoint.CLIPBOARD), JsonEvent {

    /**
     * Only the given label is sent; clipboard contents are not read here.
     */
    override suspend fun collect(context: Context) {
        properties.put("label", clipboardLabel)
    }
}
