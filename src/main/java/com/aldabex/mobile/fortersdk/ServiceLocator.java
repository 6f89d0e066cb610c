/*
 * Static helpers that fetch Android system services by name and return them only when they have
 * the expected class, otherwise null. Callers test for null instead of catching exceptions or
 * casting themselves.
 */
package com.aldabex.mobile.fortersdk;

import android.app.AppOpsManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.hardware.display.DisplayManager;
import android.net.nsd.NsdManager;
import android.net.wifi.WifiManager;
import android.telecom.TelecomManager;

abstract public class ServiceLocator {

    public static AppOpsManager getAppOpsManager(Context context) {
        return (AppOpsManager) getSystemServiceOrNull(context, Context.APP_OPS_SERVICE, AppOpsManager.class);
    }

    public static ClipboardManager getClipboardManager(Context context) {
        return (ClipboardManager) getSystemServiceOrNull(context, Context.CLIPBOARD_SERVICE, ClipboardManager.class);
    }

    public static DisplayManager getDisplayManager(Context context) {
        return (DisplayManager) getSystemServiceOrNull(context, Context.DISPLAY_SERVICE, DisplayManager.class);
    }

    public static NsdManager getNsdManager(Context context) {
        return (NsdManager) getSystemServiceOrNull(context, Context.NSD_SERVICE, NsdManager.class);
    }

    public static TelecomManager getTelecomManager(Context context) {
        return (TelecomManager) getSystemServiceOrNull(context, Context.TELECOM_SERVICE, TelecomManager.class);
    }

    public static WifiManager getWifiManager(Context context) {
        return (WifiManager) getSystemServiceOrNull(context, Context.WIFI_SERVICE, WifiManager.class);
    }

    /**
     * Gives null when getSystemService throws, since any Throwable is swallowed, and when the
     * returned object is null or of another type. isInstance is false for null, so a missing
     * service never reaches the cast.
     */
    public static <T> T getSystemServiceOrNull(Context context, String name, Class<T> clazz) {
        try {
            Object service = context.getSystemService(name);
            if (clazz.isInstance(service)) {
                return clazz.cast(service);
            }
        } catch (Throwable ignore) {
        }

        return null;
    }
}
