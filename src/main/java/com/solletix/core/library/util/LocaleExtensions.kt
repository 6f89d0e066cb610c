/*
 * Formats a distance given in meters as meters, kilometers or miles, choosing the unit only from
 * the receiver locale's country.
 */
package com.solletix.core.library.util

import java.util.Locale

object LocaleExtensions {

    fun Locale.formatDistance(distanceInMeters: Double): String {
        val country = this.country
        val metricCountry = !listOf("US", "LR", "MM").contains(country)
        return if (metricCountry) {
            if (distanceInMeters < 1000) {
                String.format("%.0f m", distanceInMeters)
            } else {
                String.format("%.1f km", distanceInMeters / 1000)
            }
        } else {
            // For example, 1609 m gives 1609 × 0.000621371 ≈ 1.0 mi.
            String.format("%.1f mi", distanceInMeters * 0.000621371)
        }
    }

}
