package reflect.cache

/**
 * The visibility of a described property or function, as Kotlin declares it.
 */
internal enum class Visibility {
    PUBLIC,
    PROTECTED,
    INTERNAL,
    PRIVATE,
}
