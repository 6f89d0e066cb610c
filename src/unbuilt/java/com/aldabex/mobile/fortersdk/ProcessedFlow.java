/*
 * Flow stage layered on a ConfigFilteredFlow: each value from it goes through a JsonEmitter, built
 * with the given FlowFilter, before reaching the downstream collector. Suspension passes through
 * as the marker, and completion yields Unit.
 */
package com.aldabex.mobile.fortersdk;

import Flows.FlowCollector;
import Flows.FlowState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class ProcessedFlow implements FlowState {
    public final FlowState source;
    public final FlowFilter processor;

    public ProcessedFlow(ConfigFilteredFlow source, FlowFilter processor) {
        this.source = source;
        this.processor = processor;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        Object result = source.collect(
                new JsonEmitter(collector, processor),
                continuation
        );

        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
