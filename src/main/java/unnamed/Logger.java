/*
 * Formats tagged, method-scoped messages and writes them to the Android log under one fixed tag.
 * The level methods first ask LogConfig whether their priority passes and then delegate to log.
 * When a throwable is given, log writes the line a second time together with the throwable,
 * through an instrumentation wrapper chosen by priority.
 */
package unnamed;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.newrelic.agent.android.instrumentation.LogInstrumentation;

public final class Logger {
    public final @NonNull String tag;

    public Logger(@NonNull String tag) {
        this.tag = tag;
    }

    /**
     * Does no level check of its own, so a caller that uses it directly bypasses LogConfig.
     */
    public final void log(final int priority, final @Nullable String methodName, final @NonNull String message,
                     final @Nullable Throwable tr, final Object... objects) {
        String messageFormat = null;
        switch (priority) {
            case Log.ERROR: {
                messageFormat = "%s.%s() → [!] Error : %s";
            }
            break;
            case Log.WARN: {
                messageFormat = "%s.%s() → [!] Warning : %s";
            }
            break;
            default: {
                messageFormat = "%s.%s() → %s";
            }
        }
        // Formatting happens in two passes. message is formatted with objects first, so a literal
        // % in it must be written as %%. The result then fills the prefix: tag
        // InputDevicesManager, method getInputDevice and message "x" at INFO give
        // "InputDevicesManager.getInputDevice() → x".
        messageFormat = String.format(LogConfig.LOCALE, messageFormat, tag, methodName,
                String.format(LogConfig.LOCALE, message, objects));

        Log.println(priority, "NIMBUS-SDK", messageFormat);
        if (tr != null) {
            // Priorities outside these five, such as Log.ASSERT, get the plain line but not the
            // second write with the throwable.
            switch (priority) {
                case Log.VERBOSE: {
                    LogInstrumentation.v("NIMBUS-SDK", messageFormat, tr);
                }
                break;
                case Log.DEBUG: {
                    LogInstrumentation.d("NIMBUS-SDK", messageFormat, tr);
                }
                break;
                case Log.INFO: {
                    LogInstrumentation.i("NIMBUS-SDK", messageFormat, tr);
                }
                break;
                case Log.WARN: {
                    LogInstrumentation.w("NIMBUS-SDK", messageFormat, tr);
                }
                break;
                case Log.ERROR: {
                    LogInstrumentation.e("NIMBUS-SDK", messageFormat, tr);
                }
                break;
            }

        }
    }

    public final void debug(final @Nullable String methodName, final @NonNull String message, Object... objects) {
        if (!LogConfig.isLoggable(Log.DEBUG)) {
            return;
        }
        log(Log.DEBUG, methodName, message, null, objects);
    }

    public final void error(final @Nullable String methodName, final @NonNull String message, Object... objects) {
        if (!LogConfig.isLoggable(Log.ERROR)) {
            return;
        }
        log(Log.ERROR, methodName, message, null, objects);
    }

    public final void logException(final @Nullable String methodName, final @Nullable Throwable tr) {
        if (!LogConfig.isLoggable(Log.ERROR)) {
            return;
        }
        // Passes an empty message, so the plain line ends with "Error : " and the details come
        // only from the write that includes the throwable.
        log(Log.ERROR, methodName, "", tr);
    }

    public final void info(final @Nullable String methodName, final @NonNull String message, Object... objects) {
        if (!LogConfig.isLoggable(Log.INFO)) {
            return;
        }
        log(Log.INFO, methodName, message, null, objects);
    }

    public final void verbose(final @Nullable String methodName, final @NonNull String message, Object... objects) {
        if (!LogConfig.isLoggable(Log.VERBOSE)) {
            return;
        }
        log(Log.VERBOSE, methodName, message, null, objects);
    }

    public final void warn(final @Nullable String methodName, final @NonNull String message, Object... objects) {
        if (!LogConfig.isLoggable(Log.WARN)) {
            return;
        }
        log(Log.WARN, methodName, message, null, objects);
    }
}
