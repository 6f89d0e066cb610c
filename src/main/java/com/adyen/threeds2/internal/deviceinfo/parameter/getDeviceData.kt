package com.adyen.threeds2.internal.deviceinfo.parameter

/** One device parameter of the 3DS2 device data, read when asked for. */
abstract class getDeviceData {
    abstract fun getSDKReferenceNumber(): DeviceParameterResult
}
