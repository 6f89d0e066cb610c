/*
 * Groups a Java class with its annotation, property and function records and an optional parent
 * metadata link.
 */
package reflect.cache

class ClassMetadata internal constructor(
    val jClass: Class<*>,
    private val annotations: Array<ClassWithArguments>,
    internal val properties: Array<PropertyInfo>,
    private val functions: Array<NamedVisibility>,
    private val superClass: ClassMetadata?,
)
