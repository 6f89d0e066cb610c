/*
 * Reports the Bluetooth adapter's name as a device parameter. It checks hasBluetoothPermission
 * first, and returns a separate failure reason when the permission is missing or when the adapter
 * or its name is null.
 */
package atd.parameter

import android.annotation.SuppressLint
import android.app.Application
import android.bluetooth.BluetoothAdapter
import atd.device.BluetoothParameter
import atd.bc.AuthenticationRequestParameters
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.getSDKTransactionID

internal class BluetoothNameParameter private constructor(
    application: Application,
    authenticationRequestParameters: AuthenticationRequestParameters
) : BluetoothParameter(application, authenticationRequestParameters) {

    /**
     * Builds the second argument from the application through getSDKTransactionID, so callers
     * supply only the Application.
     */
    constructor(application: Application) : this(application, getSDKTransactionID(application))

    override fun getSDKReferenceNumber(): DeviceParameterResult = if (hasBluetoothPermission()) {
        getBluetoothAdapter()?.adapterName()?.let { DeviceParameterResult.Success.StringValue(it) }
            ?: DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
    } else {
        DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.MISSING_PERMISSION)
    }

    /**
     * Suppresses the lint permission check; the only caller reads this after
     * hasBluetoothPermission returns true.
     */
    @SuppressLint("MissingPermission")
    private fun BluetoothAdapter.adapterName(): String? = name
}
