/*
 * Adapts visibility states to foreground states by passing only each value's foreground field on
 * to the wrapped collector, and suspends until that collector's emit returns.
 */
package com.aldabex.mobile.fortersdk

import com.aldabex.mobile.common.AppVisibilityState
import com.aldabex.mobile.common.ForegroundState
import kotlinx.coroutines.flow.FlowCollector

class ForegroundStateCollector(
  private val foregroundState: FlowCollector<ForegroundState>
) : FlowCollector<AppVisibilityState> {
  public override suspend fun emit(value: AppVisibilityState) {
    foregroundState.emit(value.foreground)
  }
}
