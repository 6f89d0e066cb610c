/*
 * Flow collector that maps each visibility state to its activity event, possibly null, and
 * forwards it downstream.
 */
package com.aldabex.mobile.fortersdk

import com.aldabex.mobile.common.ActivityLifecycleEvent
import com.aldabex.mobile.common.AppVisibilityState
import kotlinx.coroutines.flow.FlowCollector

class ActivityEventMapper2 constructor(val downstream: FlowCollector<ActivityLifecycleEvent?>) : FlowCollector<AppVisibilityState> {
    override suspend fun emit(value: AppVisibilityState) {
        downstream.emit(value.activityEvent)
    }
}
