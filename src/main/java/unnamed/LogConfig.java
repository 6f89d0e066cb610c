/*
 * Holds one process-wide minimum priority that Logger's level methods check before writing, and
 * creates tagged loggers.
 */
package unnamed;

import android.util.Log;

import com.aldabex.mobile.fortersdk.LogLevel;

import java.util.Locale;

public abstract class LogConfig {
    public static final Locale LOCALE = Locale.US;
    // Every priority is loggable until a level is set.
    public static int level = Log.VERBOSE;

    public static Logger createLogger(String tag) {
        return new Logger(tag);
    }

    public static void setLevel(LogLevel level) {
        if (level == null) {
            // A null level falls back to INFO.
            setLevel(LogLevel.INFO);
            return;
        }
        LogConfig.level = level.level;
    }

    public static boolean isLoggable(int level) {
        // Uses android.util.Log priorities, where a larger number is more severe. With the level
        // at WARN (5), INFO (4) is dropped and ERROR (6) passes.
        return level >= LogConfig.level;
    }
}
