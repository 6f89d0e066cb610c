package atd.parameter

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager

/** A value read from the last known location, or why there is none. */
internal sealed class LocationResult {
    data class Value(val value: Double) : LocationResult()

    sealed class Outcome : LocationResult() {
        object Empty : Outcome()

        object Missing : Outcome()
    }
}

/** The newest last known location of the enabled providers, which takes a location permission. */
internal class LocationSource(private val context: Context) {

    fun readLocation(read: (Location) -> Double): LocationResult {
        val granted = listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            .any { context.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED }
        if (!granted) return LocationResult.Outcome.Missing
        val manager = context.getSystemService(LocationManager::class.java) ?: return LocationResult.Outcome.Empty
        val location = manager.getProviders(true).mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }
            ?: return LocationResult.Outcome.Empty
        return LocationResult.Value(read(location))
    }
}
