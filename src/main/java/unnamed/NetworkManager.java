package unnamed;

import android.os.HandlerThread;
import android.os.Process;

/**
 * The upload side: a worker thread whose handler, a RequestDispatcher, takes requests as message 1
 * and POSTs them one at a time to endpoint's URL.
 */
public final class NetworkManager
{
    public final Logger logger = LogConfig.createLogger("NetworkManager");
    public final RetryPolicy endpoint;
    public final HandlerThread thread;
    public final RequestDispatcher handler;

    public NetworkManager(RetryPolicy retryPolicy)
    {
        this.endpoint = retryPolicy;
        this.thread = new HandlerThread("NetworkManager", Process.THREAD_PRIORITY_BACKGROUND);
        this.thread.setUncaughtExceptionHandler(new NetworkExceptionHandler(this));
        this.thread.start();
        this.handler = new RequestDispatcher(this, this.thread.getLooper(), retryPolicy);
    }
}
