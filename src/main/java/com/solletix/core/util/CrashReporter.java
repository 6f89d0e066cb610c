package com.solletix.core.util;

import android.util.Log;

import io.sentry.Sentry;

/**
 * Reports errors that the app recovers from to Sentry. When Sentry has not been started the
 * report is only logged.
 */
public class CrashReporter {

    private static final String TAG = "CrashReporter";

    public void reportNonFatal(Throwable throwable) {
        Log.w(TAG, "Non-fatal error", throwable);
        Sentry.captureException(throwable);
    }
}
