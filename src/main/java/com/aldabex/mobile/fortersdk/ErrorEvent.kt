/*
 * Error event that writes its message and optional data into its properties, each key only when
 * the feature flags allow it; toString returns the endpoint name.
 */
package com.aldabex.mobile.fortersdk

import android.content.Context

internal class ErrorEvent(
    private val message: String,
    private val data: String?,
) : BaseEvent(ApiEndpoint.ERROR) {
    override suspend fun collect(context: Context) {
        val details = properties

        if (featureFlags.value.isEventAllowed("msg")) {
            details.put("msg", message)
        }
        if (featureFlags.value.isEventAllowed("data")) {
            details.put("data", data)
        }
    }

    override fun isModernSdk(): Boolean = true

    override fun toString(): String = eventType.endpoint
}
