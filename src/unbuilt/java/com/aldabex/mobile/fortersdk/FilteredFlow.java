/*
 * Wraps an upstream flow so that each collected value passes through a ConfigGatedFilter, built
 * from the downstream collector and this flow's EventFilter2.
 */
package com.aldabex.mobile.fortersdk;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class FilteredFlow implements FlowUtils.FlowState {
  public final FlowUtils.FlowState upstream;
  public final EventFilter2 filter;

  public FilteredFlow(FlowUtils.FlowState flowState, EventFilter2 eventFilter) {
    this.upstream = flowState;
    this.filter = eventFilter;
  }

  @Override // com.aldabex.mobile.fortersdk.FlowUtils.FlowState
  public final Object collect(FlowUtils.FlowCollector flowCollector, Continuation continuation) {
    Object result = this.upstream.collect(new ConfigGatedFilter(flowCollector, this.filter), continuation);
    // COROUTINE_SUSPENDED is returned as-is so the coroutine can resume later; a completed
    // collection maps to Unit.
    return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
  }
}
