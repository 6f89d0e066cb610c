/*
 * Sends a precomputed bitmap hash as a CANVAS_INTEGRITY event under the "hash" property.
 */
package com.aldabex.mobile.fortersdk

import android.content.Context

internal class CanvasIntegrityItem(private val bitmapHash: String) : BaseEvent(ApiEndpoint.CANVAS_INTEGRITY) {

    override suspend fun collect(context: Context) {
        properties.put("hash", bitmapHash)
    }
}
