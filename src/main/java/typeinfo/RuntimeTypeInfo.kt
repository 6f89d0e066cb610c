/*
 * Describes a runtime type by its Java class, nullability and optional class metadata; one variant
 * also holds the type arguments.
 */
package typeinfo

import reflect.cache.ClassMetadata

sealed interface RuntimeTypeInfo {
    val jClass: Class<*>
    val isNullable: Boolean
    val introspection: ClassMetadata?

    data class Simple(
        override val jClass: Class<*>,
        override val isNullable: Boolean,
        override val introspection: ClassMetadata?,
    ) : RuntimeTypeInfo

    data class Parameterized(
        override val jClass: Class<*>,
        override val isNullable: Boolean,
        override val introspection: ClassMetadata?,
        val params: List<RuntimeTypeInfo>,
    ) : RuntimeTypeInfo

    /**
     * Stands for a star projection, treated as nullable Any with no metadata.
     */
    object StarTypeInfo : RuntimeTypeInfo {
        override val jClass: Class<*> = Any::class.java
        override val isNullable: Boolean = true
        override val introspection: ClassMetadata? = null
    }
}
