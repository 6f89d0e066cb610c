/*
 * Declares start and finish hooks, each handed a Logger to use.
 */
package app.callbacks;

import java.util.logging.Logger;

public interface Callback {
    public void onStart(Logger genericLogger);
    public void onFinish(Logger genericLogger);
}
