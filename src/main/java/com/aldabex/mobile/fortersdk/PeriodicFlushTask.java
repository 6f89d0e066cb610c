/*
 * A Runnable that first checks the client is ready. It then asks the client to schedule a buffer
 * flush and clears its bufferFlushScheduled flag while holding the client's monitor.
 */
package com.aldabex.mobile.fortersdk;

import com.aldabex.mobile.common.SDKLogger;

public final class PeriodicFlushTask
implements Runnable {

    public final AldabexClient service;

    public PeriodicFlushTask(AldabexClient service) {
        this.service = service;
    }

    @Override
    public final void run() {
        // ensure that everything is still looking good to go
        if (!service.isReady(false)) {
            SDKLogger.e("AldabexClient", "triggerPeriodicBufferFlush -> SDK is not in valid state. Quitting...");
            return;
        }

        service.scheduleBufferFlush();

        // clear the scheduled flag
        synchronized (service) {
            service.bufferFlushScheduled = false;
        }
    }
}
