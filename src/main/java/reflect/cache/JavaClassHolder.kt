/*
 * Wraps a Java class so type records can refer to it.
 */
package reflect.cache

class JavaClassHolder(
    val jClass: Class<*>,
)
