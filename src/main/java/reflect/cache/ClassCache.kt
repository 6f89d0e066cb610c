package reflect.cache

/**
 * One computed value per class; ClassCacheFactory picks the implementation.
 */
internal abstract class ClassCache {
    abstract operator fun get(key: Class<*>): Any
}
