/*
 * Handles uncaught thread exceptions by logging the thread's name and the throwable at error
 * level; nothing is rethrown or forwarded.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {

    @Override
    public final void uncaughtException(@NonNull Thread t, @Nullable Throwable ex) {
        QuagoManager.LOG.error("initialize", "Thread = %s", t.getName());
        QuagoManager.LOG.logException("initialize", ex);
    }
}
