/*
 * Flow stage that collects the source IoEventFlow through a ThrottledFlowCollector built with the
 * given FlowFilter, so each value passes through that collector before reaching the downstream
 * one. It returns the suspension marker unchanged if collection suspends, and Unit otherwise.
 */
package com.aldabex.mobile.fortersdk;

import Flows.FlowCollector;
import Flows.FlowState;
import Flows.IoEventFlow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class ConfigFilteredFlow implements FlowState {

    public final FlowState source;
    public final FlowFilter processor;

    public ConfigFilteredFlow(IoEventFlow flow, FlowFilter handler) {
        this.source = flow;
        this.processor = handler;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation cont) {
        Object result = source.collect(new ThrottledFlowCollector(collector, processor), cont);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
