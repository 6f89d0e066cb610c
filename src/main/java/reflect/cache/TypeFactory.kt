/*
 * Creates TypeInfo records and interns them, so equal requests return one shared instance.
 * Concrete types without metadata come straight from two per-class caches, one for each
 * nullability. Concrete types with metadata, and every parameterized type, go through a per-class
 * ConcurrentHashMap keyed by the remaining inputs. ClassMetadata and ConcreteType do not override
 * equals, so keys match those parts by identity. Interning therefore depends on callers passing
 * already-interned types as parameters.
 */
package reflect.cache

import java.util.concurrent.ConcurrentHashMap

@Suppress("UNCHECKED_CAST")
internal object TypeFactory {

    /**
     * These prebuilt records for common primitives and String are not put in the caches, so
     * createType returns other instances for the same classes. Nullable variants keep the
     * primitive class and only set the flag.
     */
    val INT_TYPE = TypeInfo.ConcreteType(JavaClassHolder(Int::class.javaPrimitiveType!!), false, null)
    val NULLABLE_INT_TYPE = TypeInfo.ConcreteType(JavaClassHolder(Int::class.javaPrimitiveType!!), true, null)
    val LONG_TYPE = TypeInfo.ConcreteType(JavaClassHolder(Long::class.javaPrimitiveType!!), false, null)
    val NULLABLE_LONG_TYPE = TypeInfo.ConcreteType(JavaClassHolder(Long::class.javaPrimitiveType!!), true, null)
    val FLOAT_TYPE = TypeInfo.ConcreteType(JavaClassHolder(Float::class.javaPrimitiveType!!), false, null)
    val NULLABLE_FLOAT_TYPE = TypeInfo.ConcreteType(JavaClassHolder(Float::class.javaPrimitiveType!!), true, null)
    val SHORT_TYPE = TypeInfo.ConcreteType(JavaClassHolder(Short::class.javaPrimitiveType!!), false, null)
    val NULLABLE_SHORT_TYPE = TypeInfo.ConcreteType(JavaClassHolder(Short::class.javaPrimitiveType!!), true, null)
    val DOUBLE_TYPE = TypeInfo.ConcreteType(JavaClassHolder(Double::class.javaPrimitiveType!!), false, null)
    val NULLABLE_DOUBLE_TYPE = TypeInfo.ConcreteType(JavaClassHolder(Double::class.javaPrimitiveType!!), true, null)
    val STRING_TYPE = TypeInfo.ConcreteType(JavaClassHolder(String::class.java), false, null)
    val NULLABLE_STRING_TYPE = TypeInfo.ConcreteType(JavaClassHolder(String::class.java), true, null)
    val BOOLEAN_TYPE = TypeInfo.ConcreteType(JavaClassHolder(Boolean::class.javaPrimitiveType!!), false, null)
    val NULLABLE_BOOLEAN_TYPE = TypeInfo.ConcreteType(JavaClassHolder(Boolean::class.javaPrimitiveType!!), true, null)

    /**
     * The nullability flag picks which cache is used, so the class alone is the key.
     */
    private val nonNullTypeCache = ClassCacheFactory.createCache {
        TypeInfo.ConcreteType(JavaClassHolder(it), false, null)
    }

    private val nullableTypeCache = ClassCacheFactory.createCache {
        TypeInfo.ConcreteType(JavaClassHolder(it), true, null)
    }

    /**
     * The cache creates one ConcurrentHashMap per class, so its keys only need nullability and
     * metadata to tell entries apart.
     */
    private val concreteCache = ClassCacheFactory.createCache {
        ConcurrentHashMap<ConcreteKey, TypeInfo.ConcreteType>()
    }

    /**
     * Parameterized types use the same layout, and their keys also hold the parameter list.
     */
    private val parameterizedCache = ClassCacheFactory.createCache {
        ConcurrentHashMap<ParameterizedKey, TypeInfo.ConcreteType.ParameterizedType>()
    }

    fun createType(
        jClass: Class<*>,
        isNullable: Boolean,
        introspection: ClassMetadata?,
    ): TypeInfo.ConcreteType {
        // Without metadata the inner map is skipped; two calls with String and isNullable true
        // both get the single nullableTypeCache entry.
        if (introspection == null) {
            return if (isNullable) {
                nullableTypeCache[jClass] as TypeInfo.ConcreteType
            } else {
                nonNullTypeCache[jClass] as TypeInfo.ConcreteType
            }
        }

        // This unchecked cast holds because the concreteCache lambda creates only this map type.
        val typeMap = concreteCache[jClass] as ConcurrentHashMap<ConcreteKey, TypeInfo.ConcreteType>
        val key = ConcreteKey(isNullable, introspection)
        var value = typeMap[key]
        // On a miss two threads may each build a type; putIfAbsent stores only the first, and the
        // other thread switches to it.
        if (value == null) {
            value = TypeInfo.ConcreteType(JavaClassHolder(jClass), isNullable, introspection)
            val previousValue = typeMap.putIfAbsent(key, value)
            if (previousValue != null) {
                value = previousValue
            }
        }
        return value
    }

    /**
     * Unlike createType, this has no shortcut for null introspection; the key then holds null
     * metadata and still interns by nullability and parameters.
     */
    fun createParameterizedType(
        jClass: Class<*>,
        isNullable: Boolean,
        parameters: List<TypeInfo>,
        introspection: ClassMetadata?,
    ): TypeInfo.ConcreteType.ParameterizedType {

        val typeMap =
            parameterizedCache[jClass] as ConcurrentHashMap<ParameterizedKey, TypeInfo.ConcreteType.ParameterizedType>
        val key = ParameterizedKey(isNullable, parameters, introspection)
        var value = typeMap[key]
        if (value == null) {
            value = TypeInfo.ConcreteType.ParameterizedType(JavaClassHolder(jClass), isNullable, parameters, introspection)
            val previousValue = typeMap.putIfAbsent(key, value)
            if (previousValue != null) {
                value = previousValue
            }
        }
        return value
    }

    /**
     * This key is used inside a per-class concreteCache map; separately built ClassMetadata
     * objects for one class give separate entries.
     */
    private class ConcreteKey(private val isNullable: Boolean, private val introspection: ClassMetadata?) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ConcreteKey) return false

            if (isNullable != other.isNullable) return false
            if (introspection != other.introspection) return false

            return true
        }

        override fun hashCode(): Int {
            var result = isNullable.hashCode()
            result = 31 * result + (introspection?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ConcreteKey(isNullable=$isNullable, introspection=$introspection)"
        }
    }

    private class ParameterizedKey(
        private val isNullable: Boolean,
        private val parameters: List<TypeInfo>,
        private val introspection: ClassMetadata?,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ParameterizedKey) return false

            if (isNullable != other.isNullable) return false
            // List equality compares elements with equals, so ConcreteType elements match only
            // when they are the same object, and StarType matches itself.
            if (parameters != other.parameters) return false
            return introspection == other.introspection

        }

        override fun hashCode(): Int {
            var result = isNullable.hashCode()
            result = 31 * result + parameters.hashCode()
            // Null metadata adds 0; for example, nullable true with empty parameters and null
            // metadata gives (31 * 1231 + 1) * 31 = 1183022.
            result = 31 * result + (introspection?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ParameterizedKey(isNullable=$isNullable, parameters=$parameters, introspection=$introspection)"
        }
    }
}
