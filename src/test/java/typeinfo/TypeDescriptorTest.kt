package typeinfo

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import reflect.cache.TypeFactory
import kotlin.reflect.typeOf

/** Cached descriptors of nullable and generic types read back as the Kotlin types they describe. */
class TypeDescriptorTest {

    @Test
    fun nullableAndGenericDescriptorsReadBackAsTheirKotlinTypes() {
        val labels = TypeFactory.createParameterizedType(
            Map::class.java, true, listOf(TypeFactory.STRING_TYPE, TypeFactory.NULLABLE_STRING_TYPE), null,
        )
        assertEquals(typeOf<Map<String, String?>?>().toTypeInfo().typeInfo, labels.fromDescriptor())
        assertEquals(typeOf<List<String>>().toTypeInfo().typeInfo,
            TypeFactory.createParameterizedType(List::class.java, false, listOf(TypeFactory.STRING_TYPE), null).fromDescriptor())
        // One descriptor per class, nullability and parameters.
        assertSame(labels, TypeFactory.createParameterizedType(
            Map::class.java, true, listOf(TypeFactory.STRING_TYPE, TypeFactory.NULLABLE_STRING_TYPE), null,
        ))
    }
}
