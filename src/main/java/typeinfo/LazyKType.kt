/*
 * Pairs a RuntimeTypeInfo with a KType that the provider computes on first read and that is then
 * cached, and renders the type as text by recursing into its parameters.
 */
package typeinfo

import kotlin.reflect.KType

class LazyKType(val typeInfo: RuntimeTypeInfo, private val kTypeProvider: () -> KType) {
    private var cachedType: KType? = null
    val kType: KType
        get() {
            if (cachedType == null) {
                cachedType = kTypeProvider()
            }
            return cachedType!!
        }

    override fun toString(): String {
        val paramsDesc = when (typeInfo) {
            is RuntimeTypeInfo.Simple -> emptyList<LazyKType>()
            // each parameter resolves its KType lazily from this type's arguments
            is RuntimeTypeInfo.Parameterized -> typeInfo.params.mapIndexed { i, p -> LazyKType(p) { kType.arguments[i].type!! } }
            RuntimeTypeInfo.StarTypeInfo -> emptyList<LazyKType>()
        }.let { if (it.isEmpty()) "" else it.joinToString(", ", "<", ">") { it.describe() } }
        // Example: a nullable List<String> renders as "interface java.util.List<class
        // java.lang.String>?", because Class.toString prefixes the class kind.
        return "${typeInfo.jClass}$paramsDesc${typeInfo.isNullable.let { if (it) "?" else "" }}"
    }

    private fun LazyKType.describe(): CharSequence = this.toString()
}
