package com.appsflyer.pluginbridge.model

/**
 * Request parameters for logging the user's location.
 *
 * @property latitude The latitude coordinate (must be between -90.0 and 90.0)
 * @property longitude The longitude coordinate (must be between -180.0 and 180.0)
 */
data class LogLocationRequest(
    val latitude: Double,
    val longitude: Double
) : RpcRequest() {
    override val methodName: String = "logLocation"

    init {
        // Bounds are inclusive, so exactly -90.0 or 90.0 passes; NaN is outside the range and
        // throws IllegalArgumentException.
        require(latitude in MIN_LATITUDE..MAX_LATITUDE) {
            "latitude must be between $MIN_LATITUDE and $MAX_LATITUDE"
        }
        // Checked after latitude, so if both are invalid, only the latitude message surfaces.
        require(longitude in MIN_LONGITUDE..MAX_LONGITUDE) {
            "longitude must be between $MIN_LONGITUDE and $MAX_LONGITUDE"
        }
    }

    private companion object {
        const val MIN_LATITUDE = -90.0
        const val MAX_LATITUDE = 90.0
        const val MIN_LONGITUDE = -180.0
        const val MAX_LONGITUDE = 180.0
    }
}
