/*
 * Caches one computed value per class in a ConcurrentHashMap, used when ClassValue is not
 * available.
 */
package reflect.cache

import java.util.concurrent.ConcurrentHashMap

internal class ConcurrentClassCache(private val compute: (Class<*>) -> Any) : ClassCache() {

    private val map = ConcurrentHashMap<Class<*>, Any>()

    override operator fun get(key: Class<*>): Any {
        var value = map[key]

        if (value == null) {
            value = compute(key)
            // Two threads may both compute on a miss; putIfAbsent keeps the first stored value, so
            // every caller gets the same instance.
            val previous = map.putIfAbsent(key, value)
            if (previous != null) {
                value = previous
            }
        }

        return value
    }
}
