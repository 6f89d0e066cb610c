/*
 * Adapts ClassValue to the class cache: the first get for a class runs compute, and later gets
 * reuse the stored result.
 */
package reflect.cache

internal class ClassValueCache(compute: (Class<*>) -> Any) : ClassCache() {

    private val cache = ClassValueComputer(compute)

    override operator fun get(key: Class<*>): Any {
        return cache.get(key)
    }

    private class ClassValueComputer(private val compute: (Class<*>) -> Any) : ClassValue<Any>() {
        override fun computeValue(type: Class<*>): Any {
            return compute(type)
        }
    }
}
