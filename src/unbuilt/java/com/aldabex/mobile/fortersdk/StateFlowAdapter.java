/*
 * Wraps a state source flow: collecting it collects the upstream, with each value routed through a
 * StateFlowMapper around the downstream collector.
 */
package com.aldabex.mobile.fortersdk;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class StateFlowAdapter implements FlowUtils.FlowState {
  public final FlowUtils.FlowState upstream;

  public StateFlowAdapter(FlowUtils.StateSourceFlow flowState) {
    this.upstream = flowState;
  }

  @Override // com.aldabex.mobile.fortersdk.FlowUtils.FlowState
  public final Object collect(FlowUtils.FlowCollector flowCollector, Continuation continuation) {
    Object result = this.upstream.collect(new StateFlowMapper(flowCollector), continuation);
    // The suspension marker passes through so the caller suspends; any other upstream result
    // becomes Unit.
    return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
  }
}
