/*
 * Holds the state of a network service discovery session: the service type, port, an NsdManager,
 * an ordered set of listeners and, optionally, a Wi-Fi multicast lock. The short constructor looks
 * up both managers through ServiceLocator and throws SdkException naming the first one that is
 * missing. The long constructor takes the managers as arguments. The lock is created only when
 * multicast is requested and the permission check passes, and creating it does not acquire it.
 */
package com.aldabex.mobile.fortersdk;

import android.content.Context;
import android.net.nsd.NsdManager;
import android.net.wifi.WifiManager;

import java.util.LinkedHashSet;

public final class NsdDiscoverySession {

    private static WifiManager requireWifiManager(Context context) throws SdkException {
        WifiManager wifiManager = ServiceLocator.getWifiManager(context);
        if (wifiManager == null) {
            throw new SdkException("WifiManager");
        }
        return wifiManager;
    }

    private static NsdManager requireNsdManager(Context context) throws SdkException {
        NsdManager nsdManager = ServiceLocator.getNsdManager(context);
        if (nsdManager == null) {
            throw new SdkException("NsdManager");
        }
        return nsdManager;
    }

    public final String serviceType;
    public final int port;
    public final NsdManager nsdManager;
    public final LinkedHashSet listeners;
    public WifiManager.MulticastLock multicastLock;

    public static boolean hasMulticastPermission(Context context) {
        // Compares against 0, the value of PackageManager.PERMISSION_GRANTED.
        return DeviceInfo.checkPermission(context, "android.permission.CHANGE_WIFI_MULTICAST_STATE") == 0;
    }

    public NsdDiscoverySession(Context context, String serviceType, boolean multicast, int port) throws SdkException {
        // Arguments are evaluated left to right, so a missing WifiManager throws before the
        // NsdManager is looked up.
        this(context, serviceType, multicast, port, requireWifiManager(context), requireNsdManager(context));
    }

    public NsdDiscoverySession(Context context, String serviceType, boolean multicast, int port, WifiManager wifiManager, NsdManager nsdManager) {
        this.serviceType = serviceType;
        this.port = port;
        this.nsdManager = nsdManager;
        this.listeners = new LinkedHashSet();

        // When either condition fails, multicastLock stays null, and any code using it has to
        // check for that.
        if ((multicast && hasMulticastPermission(context))) {
            this.multicastLock = wifiManager.createMulticastLock("multicastLock");
            if (this.multicastLock != null) {
                // With reference counting on, each acquire needs a matching release before the
                // lock is actually let go.
                this.multicastLock.setReferenceCounted(true);
            }
        }
    }
}
