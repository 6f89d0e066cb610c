/*
 * Pairs a class with its map of arguments, used for annotation entries.
 */
package reflect.cache

internal class ClassWithArguments(
    val jClass: Class<*>,
    val arguments: Map<*, *>,
)
