package com.lansano.otpublishers.headless.Internal.Log;

import android.util.Log;

import androidx.annotation.NonNull;

/** The consent library's log, written to logcat under the caller's tag and level. */
public final class OTLogger {

    public static void log(@NonNull String tag, int level, @NonNull String message) {
        Log.println(level, tag, message);
    }

    /** Logs the message, then the throwable's message, at the given level. */
    public static void log(@NonNull Throwable error, @NonNull StringBuilder message, int level, @NonNull String tag) {
        log(tag, level, message.append(error.getMessage()).toString());
    }

    public static void logError(@NonNull String tag, @NonNull String message) {
        log(tag, Log.ERROR, message);
    }

    public static void logWarning(@NonNull String tag, @NonNull String message) {
        log(tag, Log.WARN, message);
    }

    public static void logDebug(@NonNull String tag, @NonNull String message) {
        log(tag, Log.DEBUG, message);
    }
}
