/*
 * Handles connectivity-change broadcasts for the shared client once it is ready. It schedules a
 * state check unless background throttling is on, sends a network event, and on an
 * offline-to-online change schedules a buffer flush before storing the new state.
 */
package com.aldabex.mobile.fortersdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.aldabex.mobile.fortersdk.models.AldabexSDKConfiguration;

public final class ConnectivityReceiver extends BroadcastReceiver {
    public boolean registered = false;

    public final static IntentFilter connectivityFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);

    @Override
    public final void onReceive(Context context, Intent intent) {
        final AldabexClient fc = AldabexClient.instance;
        if (!fc.isReady(false)) {
            return;
        }

        // Throttling skips only the state check; the network event below is still sent.
        if (!fc.isBackgroundThrottled()) {
            fc.scheduleStateCheck();
        }

        // report the current network state
        fc.sendEventAsync(NetworkClientFactory.createNetworkClient());

        final boolean internetAvailable = NetworkInfoCollector.isConnected(context);
        // Readiness is checked again after the connectivity probe, before the configuration is
        // read or changed.
        if (!fc.isReady(false)) {
            return;
        }
        AldabexSDKConfiguration config = fc.configuration;
        if (config != null){
            if(!(config.isInternetAvailable()) && internetAvailable) { // we have change from offline to online.
                fc.scheduleBufferFlush();
            }
            fc.configuration.setInternetAvailable(internetAvailable);
        }

    }
}
