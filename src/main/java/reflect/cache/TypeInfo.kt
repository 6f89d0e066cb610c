/*
 * Models a type as a concrete class with nullability and optional metadata, a parameterized
 * subtype that adds type arguments, or the StarType singleton.
 */
package reflect.cache

internal sealed interface TypeInfo {

    open class ConcreteType(
        val javaType: JavaClassHolder,
        val nullable: Boolean,
        val introspection: ClassMetadata?,
    ) : TypeInfo {

        class ParameterizedType(
            javaType: JavaClassHolder,
            nullable: Boolean,
            val parameters: List<TypeInfo>,
            introspection: ClassMetadata?,
        ) : ConcreteType(javaType, nullable, introspection)
    }

    object StarType : TypeInfo {
        override fun hashCode(): Int = -1822121781

        override fun toString(): String = "Star"
    }
}
