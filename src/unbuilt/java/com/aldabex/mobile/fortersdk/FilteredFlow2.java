/*
 * Flow stage that collects a StateFlowSource through an ActivityEventMapper2 wrapped around the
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

public final class FilteredFlow2 implements FlowState {

    public final FlowState source;

    public FilteredFlow2(StateFlowSource s) {
        this.source = s;
    }

    @Override
    public Object collect(FlowCollector coll, Continuation cont) {
        Object result = source.collect(new ActivityEventMapper2(coll), cont);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
