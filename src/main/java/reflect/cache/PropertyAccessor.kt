package reflect.cache

/**
 * Reads and writes the properties of one class without reflection, each picked by its slot; the
 * describer of the class hands it in.
 */
internal interface PropertyAccessor {
    operator fun get(receiver: Any?, slot: Int): Any?

    operator fun set(receiver: Any?, slot: Int, value: Any?)
}
