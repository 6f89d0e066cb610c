/*
 * Maps a cached TypeInfo descriptor to RuntimeTypeInfo recursively, keeping the class, nullability
 * and introspection metadata of each node.
 */
package typeinfo

import reflect.cache.TypeInfo

internal fun TypeInfo.fromDescriptor(): RuntimeTypeInfo = when (this) {
    is TypeInfo.ConcreteType -> when (this) {
        is TypeInfo.ConcreteType.ParameterizedType -> RuntimeTypeInfo.Parameterized(
            jClass = javaType.jClass,
            isNullable = nullable,
            introspection = introspection,
            params = parameters.map { it.fromDescriptor() },
        )
        else -> RuntimeTypeInfo.Simple(
            jClass = javaType.jClass,
            isNullable = nullable,
            introspection = introspection
        )
    }
    // All star projections share the StarTypeInfo object, which has no metadata.
    TypeInfo.StarType -> RuntimeTypeInfo.StarTypeInfo
}
