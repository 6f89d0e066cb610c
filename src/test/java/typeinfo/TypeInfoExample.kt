package typeinfo

import org.junit.Test
import reflect.cache.ClassMetadata
import reflect.cache.PropertyAccessor
import reflect.cache.PropertyInfo
import reflect.cache.TypeFactory
import reflect.cache.Visibility
import kotlin.reflect.typeOf

/**
 * Builds the type descriptors of a class with nullable and generic properties through the cache
 * (TypeFactory, ClassMetadata, PropertyInfo), reads them back with fromDescriptor and prints them,
 * beside what Kotlin's own types give. Run: see README ("Running").
 */
class TypeInfoExample {

    class Order(val id: String, val note: String?, val lines: List<String>, val labels: Map<String, String?>?)

    @Test
    fun printDescriptors() {
        val types = listOf(
            "id" to TypeFactory.STRING_TYPE,
            "note" to TypeFactory.NULLABLE_STRING_TYPE,
            "lines" to TypeFactory.createParameterizedType(List::class.java, false, listOf(TypeFactory.STRING_TYPE), null),
            "labels" to TypeFactory.createParameterizedType(
                Map::class.java, true, listOf(TypeFactory.STRING_TYPE, TypeFactory.NULLABLE_STRING_TYPE), null,
            ),
        )
        // The describer of a class hands in its accessor: here, plain reads by slot.
        val accessor = object : PropertyAccessor {
            override fun get(receiver: Any?, slot: Int): Any? = with(receiver as Order) {
                when (slot) {
                    0 -> id
                    1 -> note
                    2 -> lines
                    else -> labels
                }
            }

            override fun set(receiver: Any?, slot: Int, value: Any?) = throw UnsupportedOperationException("Order is read-only")
        }
        val properties = types.mapIndexed { slot, (name, type) ->
            PropertyInfo(name, Visibility.PUBLIC, emptyArray(), type, slot, accessor, false, false, false)
        }
        val metadata = ClassMetadata(Order::class.java, emptyArray(), properties.toTypedArray(), emptyArray(), null)
        val order = Order("A-17", null, listOf("shirt", "jeans"), mapOf("gift" to "yes", "note" to null))

        println("class ${TypeFactory.createType(Order::class.java, false, metadata).fromDescriptor()}")
        for (property in metadata.properties) {
            val descriptor = property.type.fromDescriptor()
            println("  ${property.name}: ${LazyKType(descriptor) { error("built from a descriptor") }} = ${property[order]}")
            println("    $descriptor")
        }
        println("typeOf<Map<String, String?>?>(): ${typeOf<Map<String, String?>?>().toTypeInfo()}")
    }
}
