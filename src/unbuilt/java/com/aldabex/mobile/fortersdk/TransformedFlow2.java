/*
 * Flow stage that collects a StateFlowSource through an ActivityEventMapper wrapped around the
 * downstream collector. A suspended collection returns the suspension marker; otherwise the result
 * is Unit.
 */
package com.aldabex.mobile.fortersdk;

import Flows.FlowCollector;
import Flows.FlowState;
import Flows.StateFlowSource;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class TransformedFlow2 implements FlowState {

    public final FlowState source;

    public TransformedFlow2(StateFlowSource flow) {
        this.source = flow;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        Object result = source.collect(new ActivityEventMapper(collector), continuation);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
