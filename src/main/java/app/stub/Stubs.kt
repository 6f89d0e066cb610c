/*
 * No-op implementations: the feature reports disabled, lookups return null, release and logging do
 * nothing, and wrapRunnable returns its input unchanged.
 */
package app.stub

object Stubs {
    @JvmStatic
    fun isEnabled(): Boolean = false

    @JvmStatic
    fun resolve(container: Any?, name: String?): Any? = null

    @JvmStatic
    fun release(value: Any?) {}

    @JvmStatic
    fun findByName(name: String?): Any? = null

    @JvmStatic
    fun logThrowable(label: Any?, th: Throwable) {}

    @JvmStatic
    fun wrapRunnable(runnable: Runnable?, label: String?): Runnable? = runnable
}
