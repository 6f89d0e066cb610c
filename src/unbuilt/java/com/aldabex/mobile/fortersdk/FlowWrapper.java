/*
 * Flow stage that collects a StateFlowSource through a ForegroundStateCollector wrapped around the
 * downstream collector. When collection suspends, the suspension marker passes back unchanged; on
 * completion the result is Unit.
 */
package com.aldabex.mobile.fortersdk;

import Flows.FlowCollector;
import Flows.FlowState;
import Flows.StateFlowSource;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class FlowWrapper implements FlowState {
        public final FlowState source;

        public FlowWrapper(StateFlowSource flow) {
            this.source = flow;
        }

        @Override
        public Object collect(FlowCollector collector, Continuation continuation) {
            Object result = this.source.collect((FlowCollector)(new ForegroundStateCollector(collector)), continuation);
            return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
        }
    }
