package com.adyen.threeds2.internal.deviceinfo.parameter

/** What reading one device parameter gave: its value, or why there is none. */
sealed class DeviceParameterResult {

    sealed class Success : DeviceParameterResult() {
        data class StringValue(val value: String) : Success()

        data class DoubleValue(val value: Double) : Success()
    }

    data class Failure(val reason: Reason) : DeviceParameterResult() {
        enum class Reason { NULL_OR_BLANK, MISSING_PERMISSION }
    }
}
