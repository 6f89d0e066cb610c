/*
 * Builds a per-class cache, backed by ClassValue when that class can be loaded and by a concurrent
 * hash map otherwise.
 */
package reflect.cache

internal object ClassCacheFactory {

    private val classValueSupported = runCatching {
        Class.forName("java.lang.ClassValue")
    }.isSuccess

    fun createCache(compute: (Class<*>) -> Any): ClassCache {
        return if (classValueSupported) {
            ClassValueCache(compute)
        } else {
            ConcurrentClassCache(compute)
        }
    }
}
