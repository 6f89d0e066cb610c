/*
 * Describes one property's name, type, annotations and flags, and reads or writes its value
 * through an accessor.
 */
package reflect.cache

internal class PropertyInfo(
    val name: String,
    private val visibility: Visibility,
    val annotations: Array<ClassWithArguments>,
    val type: TypeInfo,
    private val slot: Int,
    private val accessor: PropertyAccessor,
    private val isMutable: Boolean,
    private val isLateinit: Boolean,
    private val isConst: Boolean,
) {
    /**
     * The slot index selects this property inside the accessor, for reads and writes alike.
     */
    operator fun get(receiver: Any?): Any? {
        return accessor[receiver, slot]
    }

    operator fun set(receiver: Any?, value: Any?) {
        accessor[receiver, slot] = value
    }
}
