/*
 * When a thread dies from an uncaught exception, the handler logs the thread's name and then the
 * throwable through the network manager's logger. It neither rethrows nor restarts the thread.
 */
package unnamed;

public final class NetworkExceptionHandler implements Thread.UncaughtExceptionHandler
{
    public final NetworkManager manager;

    public NetworkExceptionHandler(NetworkManager manager)
    {
        this.manager = manager;
    }

    @Override
    public final void uncaughtException(Thread t, Throwable e)
    {
        this.manager.logger.error("NetworkManager", "Thread = %s", t.getName());
        this.manager.logger.logException("NetworkManager", e);
    }
}
