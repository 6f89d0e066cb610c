/*
 * Makes an upstream flow deliver to a downstream collector of R by wrapping that collector in a
 * CollectorWrapper before upstream collection starts.
 */
package com.aldabex.mobile.fortersdk;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Flow that hands every upstream value to a {@link CollectorWrapper} around the downstream collector.
 */
public final class TransformingFlow2<T, R> implements FlowUtils.FlowState<R> {

    public final FlowUtils.FlowState<T> upstream;
    
    public TransformingFlow2(FlowUtils.UpstreamFlowState<T> upstream) {
        this.upstream = upstream;
    }
    
    @Override
    public final Object collect(final FlowUtils.FlowCollector<R> collector, Continuation<? super Unit> continuation) {
        final Object collect = upstream.collect(new CollectorWrapper<T, R>(collector), continuation);
        // The suspension marker must pass through unchanged so the coroutine resumes later; any
        // other upstream result becomes Unit.
        return collect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect : Unit.INSTANCE;
    }
}
