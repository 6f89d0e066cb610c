/*
 * Wraps an event source flow: collecting it collects the upstream, with each value routed through
 * an EventFlowMapper around the downstream collector.
 */
package com.aldabex.mobile.fortersdk;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class EventFlowAdapter implements FlowUtils.FlowState {
  public final FlowUtils.FlowState upstream;

  public EventFlowAdapter(FlowUtils.EventSourceFlow flowState) {
    this.upstream = flowState;
  }

  @Override // com.aldabex.mobile.fortersdk.FlowUtils.FlowState
  public final Object collect(FlowUtils.FlowCollector flowCollector, Continuation continuation) {
    Object result = this.upstream.collect(new EventFlowMapper(flowCollector), continuation);
    // The suspension marker is passed back unchanged so the caller suspends; any other result is
    // reported as Unit.
    return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
  }
}
