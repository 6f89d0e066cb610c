package com.aldabex.mobile.fortersdk

//
// GestureEventDetectorConfig
//

internal data class GestureEventDetectorConfig(
    val emitThresholdMaxDurationSeconds: Long,
    val emitThresholdMaxItemsSize: Int,
    val collectIntervalSeconds: Long,
    val collectSleepDurationSeconds: Long,
    val motionEventConfig: GestureFilterConfig
)
