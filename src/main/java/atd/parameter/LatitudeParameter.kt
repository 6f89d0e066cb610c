/*
 * Reports the device's latitude as a parameter. It asks the injected LocationSource for a reading,
 * passing latitudeOf to pull out the value, and maps each LocationResult case to a success value
 * or a failure reason.
 */
package atd.parameter

import android.location.Location
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.getDeviceData

internal class LatitudeParameter(
    private val locationSource: LocationSource
) : getDeviceData() {

    /**
     * An out-of-range reading such as 91.0 fails with NULL_OR_BLANK, the same as Empty, while
     * -90.0 passes because the range includes its ends.
     */
    override fun getSDKReferenceNumber(): DeviceParameterResult = when (val result = locationSource.readLocation { latitudeOf(it) }) {
        // Only latitudes within the valid range of [-90, 90] degrees are reported.
        is LocationResult.Value -> result.value
            .takeIf { it in -90.0..90.0 }
            ?.let { latitude ->
                DeviceParameterResult.Success.DoubleValue(latitude)
            }
            ?: DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)

        LocationResult.Outcome.Empty -> DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)

        LocationResult.Outcome.Missing -> DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.MISSING_PERMISSION)
    }

    private fun latitudeOf(location: Location): Double = location.latitude
}
