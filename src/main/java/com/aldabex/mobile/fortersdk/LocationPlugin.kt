package com.aldabex.mobile.fortersdk

import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper

/**
 * Passive location updates while the configuration asks for them; the latest fix is kept and sent.
 */
class LocationPlugin(context: Context) : PauseResumeListener {
    val locationProvider = LocationUpdates(context)
    @Volatile
    var lastLocation: Location? = null
    val locationListener = LocationListener { lastLocation = it; AldabexClient.instance.sendEventAsync(LocationInfo(it)) }

    fun startUpdates() = locationProvider.registerForUpdates(locationListener)

    override fun resume() {
        if (AldabexClient.instance.configuration?.shouldRegisterForLocationUpdates() == true) startUpdates()
    }

    override fun pause() = locationProvider.unregisterForUpdates(locationListener)
}

/** The platform's location updates, at the configuration's refresh ratios; without permission none come. */
class LocationUpdates(context: Context) {
    private val manager = context.getSystemService(LocationManager::class.java)

    fun registerForUpdates(listener: LocationListener) {
        val configuration = AldabexClient.instance.configuration ?: return
        runCatching {
            manager?.requestLocationUpdates(
                LocationManager.PASSIVE_PROVIDER,
                configuration.locationRefreshRatioSeconds * 1000L,
                configuration.locationRefreshRatioMeters.toFloat(),
                listener,
                Looper.getMainLooper(),
            )
        }
    }

    fun unregisterForUpdates(listener: LocationListener) {
        runCatching { manager?.removeUpdates(listener) }
    }
}
