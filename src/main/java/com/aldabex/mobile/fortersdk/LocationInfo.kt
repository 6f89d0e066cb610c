/*
 * Builds a location event from one Location fix by filling the inherited properties with
 * coordinates, a reverse-geocoded address, the device's provider mode and mock-location signals.
 * Each field is written only when the owner's feature flags allow its key, and the flags are read
 * again before each check. Geocoding runs once, and its results feed several later fields, so the
 * city, country, zipcode and additionalInfo blocks must stay after it. Errors from geocoding, the
 * provider query and the isMocked check become fixed strings or nulls, so collection goes on.
 */
package com.aldabex.mobile.fortersdk

import android.content.Context
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Build
import com.aldabex.mobile.common.FTRUtils
import org.json.JSONObject
import java.io.IOException
import java.util.Locale

internal class LocationInfo(private val location: Location) : BaseEvent(ApiEndpoint.LOCATION), JsonEvent {

    override suspend fun collect(context: Context) {
        if (featureFlags.value.isEventAllowed("longitude")) {
            properties.put("longitude", location.longitude.toString())
        }
        if (featureFlags.value.isEventAllowed("latitude")) {
            properties.put("latitude", location.latitude.toString())
        }
        // These stay null unless geocoding is allowed and returns an address, so the fields below
        // may be written as null.
        var city: String? = null
        var country: String? = null
        var zipcode: String? = null
        var additionalInfo: String? = null
        var additionalInfo2: String? = null
        // At most one result is requested, and only its first entry is read. An IOException from
        // the geocoder leaves every address field null.
        if (featureFlags.value.isEventAllowed("geocodeing")) {
            try {
                val locationAddresses =
                    Geocoder(context, Locale.getDefault()).getFromLocation(location.latitude, location.longitude, 1)
                if (locationAddresses != null && !FTRUtils.isEmpty(locationAddresses)) {
                    locationAddresses.firstOrNull()?.let {
                        city = it.locality
                        country = it.countryName
                        zipcode = it.postalCode
                        additionalInfo = it.thoroughfare
                        additionalInfo2 = it.subThoroughfare
                    }
                }
            } catch (e: IOException) {
                // ignore
            }
        }
        if (featureFlags.value.isEventAllowed("city")) {
            properties.put("city", city)
        }
        if (featureFlags.value.isEventAllowed("country")) {
            properties.put("country", country)
        }
        if (featureFlags.value.isEventAllowed("zipcode")) {
            properties.put("zipcode", zipcode)
        }
        if (featureFlags.value.isEventAllowed("additionalInfo")) {
            // A null part is formatted as the text null, so with no address this gives
            // "null|null". A street "Main St" with number "5" gives "Main St|5".
            val additional = String.format(Locale.ENGLISH, "%s|%s", additionalInfo, additionalInfo2)
            properties.put("additionalInfo", additional)
        }
        if (featureFlags.value.isEventAllowed("locationAccuracy")) {
            // Maps the enabled providers to a mode name. None gives OFF, GPS alone gives
            // SENSORS_ONLY, network alone gives BATTERY_SAVING, and any enabled fused provider
            // gives FUSED. Other mixes, such as GPS plus network, give HIGH_ACCURACY. A missing
            // LocationManager or any thrown error gives LOCATION_MODE_FAILED.
            val locationAccuracy = try {
                val locationManager =
                    ServiceLocator.getSystemServiceOrNull(context, Context.LOCATION_SERVICE, LocationManager::class.java)

                if (locationManager == null) {
                    "LOCATION_MODE_FAILED"
                } else {
                    val gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                    val networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                    // The fused provider is only checked from API 31 on, so older devices count it
                    // as disabled, and there the FUSED branch is never taken.
                    val fusedEnabled =
                        if (Build.VERSION.SDK_INT >= 31) locationManager.isProviderEnabled(LocationManager.FUSED_PROVIDER) else false
                    if (!gpsEnabled && !networkEnabled && !fusedEnabled) {
                        "LOCATION_MODE_OFF"
                    } else if (gpsEnabled && !networkEnabled && !fusedEnabled) {
                        "LOCATION_MODE_SENSORS_ONLY"
                    } else if (!gpsEnabled && networkEnabled && !fusedEnabled) {
                        "LOCATION_MODE_BATTERY_SAVING"
                    } else if (fusedEnabled) {
                        "LOCATION_MODE_FUSED"
                    } else {
                        "LOCATION_MODE_HIGH_ACCURACY"
                    }
                }
            } catch (exception: Throwable) {
                "LOCATION_MODE_FAILED"
            }
            properties.put("locationAccuracy", locationAccuracy)
        }
        if (featureFlags.value.isEventAllowed("isMocked")) {
            // Any error from the detector is reported as the string FAILURE instead of true or
            // false.
            val isMocked = try {
                MockLocationDetector.isMockLocation(location).toString()
            } catch (exception: Throwable) {
                "FAILURE"
            }
            properties.put("isMocked", isMocked)
        }
        // These three detector calls are not wrapped in a try block here, so anything they throw
        // leaves collect.
        if (featureFlags.value.isEventAllowed("mockLocationAppsCount")) {
            properties.put("mockLocationAppsCount", MockLocationDetector.countMockLocationApps(context).toString())
        }
        if (featureFlags.value.isEventAllowed("isMockedLocationAllowed")) {
            properties.put("isMockedLocationAllowed", MockLocationDetector.isMockLocationAllowed(context))
        }
        if (featureFlags.value.isEventAllowed("isMockedHooked")) {
            properties.put("isMockedHooked", MockLocationDetector.isMockedHooked())
        }
    }

    /**
     * Enablement is decided by EventCache.store with this event, and the next two overrides
     * likewise hand this event to CollectorSupport.
     */
    override fun isEnabled(): Boolean = EventCache.store(this)

    override fun isImmediate(): Boolean = CollectorSupport.isDuplicate(this)

    override fun toJson(): JSONObject = CollectorSupport.withSiteId(this)
}
