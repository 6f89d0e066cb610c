/*
 * Flow wrapper whose collect hands the wrapped flow an EventApiCollector built from the downstream
 * collector and the stored transform. It returns the suspension marker when that collection
 * suspends, and Unit otherwise.
 */
package com.aldabex.mobile.fortersdk;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class TransformingFlow implements Ie.f_2 {
    public final Ie.f_2 flow;
    public final FlowTransform transform;

    public TransformingFlow(Ie.y_2 flow, FlowTransform transform) {
        this.flow = flow;
        this.transform = transform;
    }

    @Override
    public final Object collect(Ie.g_2 flowCollector, Continuation continuation) {
        Object result = this.flow.collect(new EventApiCollector(flowCollector, this.transform), continuation);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
