/*
 * Routes log calls through LogInstrumentation after prefixing each caller's tag with "TRuntime."
 * and asking Log.isLoggable whether that tag is enabled at the call's level. String.format runs
 * only when the check passes, so a disabled level skips the formatting cost and any format error.
 */
package app.logging;

import android.util.Log;

import com.newrelic.agent.android.instrumentation.LogInstrumentation;

public abstract class RuntimeLogger {

  /**
   * obj has static type Object, so an array passed here still fills only the first format slot;
   * use debugArgs for several arguments.
   */
  public static void debug(String tag, String message, Object obj) {
      tag = tagFor(tag);
      // Debug is below Android's default INFO threshold, so this stays silent unless the prefixed
      // tag's level is raised.
      if (Log.isLoggable(tag, Log.DEBUG)) {
          LogInstrumentation.d(tag, String.format(message, obj));
      }
  }

  public static void debugArgs(String tag, String message, Object... args) {
      tag = tagFor(tag);
      if (Log.isLoggable(tag, Log.DEBUG)) {
          LogInstrumentation.d(tag, String.format(message, args));
      }
  }

  public static void info(String tag, String message, Object obj) {
      tag = tagFor(tag);
      if (Log.isLoggable(tag, Log.INFO)) {
          LogInstrumentation.i(tag, String.format(message, obj));
      }
  }

  public static void warn(String tag, String message, Object obj) {
      tag = tagFor(tag);
      if (Log.isLoggable(tag, Log.WARN)) {
          LogInstrumentation.w(tag, String.format(message, obj));
      }
  }

  /**
   * message goes out as given, without String.format, together with th.
   */
  public static void error(String tag, String message, Throwable th) {
      tag = tagFor(tag);
      if (Log.isLoggable(tag, Log.ERROR)) {
          LogInstrumentation.e(tag, message, th);
      }
  }

    /**
     * Adds 9 characters, so "Net" becomes "TRuntime.Net". Android releases that cap tags at 23
     * characters make isLoggable throw for input tags longer than 14.
     */
    private static String tagFor(String str) {
        return "TRuntime." + str;
    }

}
