/*
 * Stand-in for com.appsflyer:lvl (AppsFlyer's Play licence verification), which the registry does
 * not serve; the AppsFlyer SDK calls it when it starts. No licence server is reachable here, so
 * every check fails.
 */
package com.appsflyer.lvl;

import android.content.Context;

public final class AppsFlyerLVL {

    public interface resultListener {
        void onLvlResult(String signedData, String signature);

        void onLvlFailure(Exception error);
    }

    private AppsFlyerLVL() {
    }

    public static void checkLicense(long nonce, Context context, resultListener listener) {
        listener.onLvlFailure(new IllegalStateException("No licence verification service is available"));
    }
}
