/*
 * Event that puts a shared UUID, attempt number and count into its properties under the keys hx,
 * att and count, with no feature-flag check.
 */
package com.aldabex.mobile.fortersdk

import android.content.Context

internal class HorcruxEvent(
    private val sharedUuid: String,
    private val attempt: Int,
    private val count: Int,
) : BaseEvent(ApiEndpoint.HORCRUX) {
    override suspend fun collect(context: Context) {
        val details = properties
        details.put("hx", sharedUuid)
        details.put("att", attempt)
        details.put("count", count)
    }
}
