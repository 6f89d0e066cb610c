package atd.parameter

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothManager
import android.location.Location
import android.location.LocationManager
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Does the host's part for the 3DS2 device parameters: an app on a device whose Bluetooth adapter
 * has a name and whose GPS has a fix, first without and then with the permissions; prints what
 * each parameter reads. Run: see README ("Running").
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeviceParametersExample {

    @Test
    fun printParameters() {
        val application = ApplicationProvider.getApplicationContext<Application>()
        application.getSystemService(BluetoothManager::class.java)!!.adapter.name = "Checkout phone"
        val locations = shadowOf(application.getSystemService(LocationManager::class.java))
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        locations.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 52.3731; longitude = 4.8922; time = 1_700_000_000_000 })

        val parameters = listOf(
            "BluetoothNameParameter" to BluetoothNameParameter(application),
            "LatitudeParameter" to LatitudeParameter(LocationSource(application)),
        )
        println("Without permissions:")
        parameters.forEach { (name, parameter) -> println("  $name: ${parameter.getSDKReferenceNumber()}") }
        shadowOf(application).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION)
        println("With BLUETOOTH_CONNECT and ACCESS_FINE_LOCATION:")
        parameters.forEach { (name, parameter) -> println("  $name: ${parameter.getSDKReferenceNumber()}") }
    }
}
