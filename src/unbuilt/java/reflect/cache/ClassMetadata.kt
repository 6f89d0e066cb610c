package reflect.cache

/**
 * equals is not overridden, so the type cache keys compare metadata by instance.
 */
internal class ClassMetadata(
    val jClass: Class<*>,
    private val annotations: Array<ClassWithArguments>,
    val properties: Array<PropertyInfo>,
    private val functions: Array<NamedVisibility>,
    private val superClass: ClassMetadata?,
)
