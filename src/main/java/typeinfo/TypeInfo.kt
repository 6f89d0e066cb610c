/*
 * Builds a LazyKType tree from a Kotlin KType by recursing into its type arguments; only class
 * classifiers are accepted, so a type parameter raises an error.
 */
package typeinfo

import kotlin.reflect.KClass
import kotlin.reflect.KType

fun KType.toTypeInfo(): LazyKType {
    val kc = classifier as? KClass<*> ?: error("Unsupported type: $this")
    val nullable = isMarkedNullable
    val params = arguments.map {
        when (it.variance) {
            // A null variance marks a star projection; its lazy KType throws if it is ever read.
            null -> LazyKType(RuntimeTypeInfo.StarTypeInfo) {
                error("Star projection doesn't have type")
            }
            else -> {
                val param = it.type ?: error("Type argument is missing for $this")
                param.toTypeInfo()
            }
        }
    }
    val typeInfo = with(kc) {
        if (params.isEmpty()) RuntimeTypeInfo.Simple(java, nullable, null)
        else RuntimeTypeInfo.Parameterized(java, nullable, null, params.map { it.typeInfo })
    }
    return LazyKType(typeInfo) { this }
}
