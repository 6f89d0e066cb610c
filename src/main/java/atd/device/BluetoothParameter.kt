package atd.device

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.pm.PackageManager
import android.os.Build
import atd.bc.AuthenticationRequestParameters
import com.adyen.threeds2.internal.deviceinfo.parameter.getDeviceData

/** A device parameter read from the Bluetooth adapter, which takes the Bluetooth permission. */
abstract class BluetoothParameter(
    private val application: Application,
    authenticationRequestParameters: AuthenticationRequestParameters
) : getDeviceData() {

    protected fun hasBluetoothPermission(): Boolean = application.checkSelfPermission(
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) Manifest.permission.BLUETOOTH_CONNECT else Manifest.permission.BLUETOOTH
    ) == PackageManager.PERMISSION_GRANTED

    protected fun getBluetoothAdapter(): BluetoothAdapter? =
        application.getSystemService(BluetoothManager::class.java)?.adapter
}
