/*
 * Pairs a member name with its visibility for class metadata.
 */
package reflect.cache

internal class NamedVisibility(
    private val name: String,
    private val visibility: Visibility
)
