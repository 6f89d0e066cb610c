/*
 * Pairs a context with a ConnectivityReceiver so the receiver is unregistered on pause and
 * registered again on resume. The receiver's registered flag turns a repeated pause or resume into
 * a no-op.
 */
package com.aldabex.mobile.fortersdk;

import android.content.Context;

public final class ReceiverRegistration implements PauseResumeListener {
    public final Context context;
    public final ConnectivityReceiver receiver;

    public ReceiverRegistration(Context context, ConnectivityReceiver receiver) {
        this.context = context;
        this.receiver = receiver;
    }

    @Override
    public void pause() {
        // Locking on the receiver makes the flag check and the register or unregister call a
        // single step, so two calls here cannot both pass the check.
        synchronized (receiver) {
            if (context != null && receiver.registered) {
                receiver.registered = false;
                context.unregisterReceiver(receiver);
            }
        }
    }

    @Override
    public void resume() {
        synchronized (receiver) {
            if (context != null && !receiver.registered) {
                receiver.registered = true;
                context.registerReceiver(receiver, ConnectivityReceiver.connectivityFilter);
            }
        }
    }
}
