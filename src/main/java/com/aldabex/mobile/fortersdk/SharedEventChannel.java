/*
 * Holds a process-wide shared flow of RemoteConfiguration values.
 */
package com.aldabex.mobile.fortersdk;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.channels.BufferOverflow;

public final class SharedEventChannel {
    public static final SharedEventChannel instance = new SharedEventChannel();

    /**
     * A replay of 1 lets a late collector receive the latest configuration; with no extra buffer,
     * SUSPEND makes emitters wait for slow collectors instead of dropping values.
     */
    public static final MutableSharedFlow<RemoteConfiguration> eventChannel = SharedFlowKt.MutableSharedFlow(1, 0, BufferOverflow.SUSPEND);

    public static MutableSharedFlow<RemoteConfiguration> getEventChannel() {
        return eventChannel;
    }
}
