/*
 * Stand-in for Xiaomi's GetApps install-referrer client (com.miui.referrer), which the registry
 * does not serve; the AppsFlyer SDK asks it for the install referrer. No GetApps store is on this
 * device, so a connection always finishes as unavailable and there is no referrer to read.
 */
package com.miui.referrer.api

import android.content.Context

interface GetAppsReferrerStateListener {
    fun onGetAppsReferrerSetupFinished(responseCode: Int)
    fun onGetAppsServiceDisconnected()
}

class GetAppsReferrerDetails(
    val installReferrer: String?,
    val referrerClickTimestampSeconds: Long,
    val installBeginTimestampSeconds: Long,
    val referrerClickTimestampServerSeconds: Long,
    val installBeginTimestampServerSeconds: Long,
    val installVersion: String?
)

class GetAppsReferrerClient private constructor() {

    fun isReady(): Boolean = false

    fun startConnection(listener: GetAppsReferrerStateListener) {
        listener.onGetAppsReferrerSetupFinished(SERVICE_UNAVAILABLE)
    }

    fun endConnection() {}

    fun getInstallReferrer(): GetAppsReferrerDetails =
        throw IllegalStateException("Not connected: no GetApps store on this device")

    class Builder(@Suppress("UNUSED_PARAMETER") context: Context) {
        fun build(): GetAppsReferrerClient = GetAppsReferrerClient()
    }

    companion object {
        const val SERVICE_UNAVAILABLE = 1

        fun newBuilder(context: Context): Builder = Builder(context)
    }
}
