package atd.parameter

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothManager
import androidx.test.core.app.ApplicationProvider
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BluetoothNameParameterTest {

    @Test
    fun readsTheAdapterNameOnlyWithTheBluetoothPermission() {
        val application = ApplicationProvider.getApplicationContext<Application>()
        application.getSystemService(BluetoothManager::class.java)!!.adapter.name = "Checkout phone"
        val parameter = BluetoothNameParameter(application)

        assertEquals(DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.MISSING_PERMISSION),
            parameter.getSDKReferenceNumber())
        shadowOf(application).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        assertEquals(DeviceParameterResult.Success.StringValue("Checkout phone"), parameter.getSDKReferenceNumber())
    }
}
