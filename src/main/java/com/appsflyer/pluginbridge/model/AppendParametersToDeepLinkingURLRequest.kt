/*
 * Request pairing a contains string with a string-to-string parameter map.
 */
package com.appsflyer.pluginbridge.model

data class AppendParametersToDeepLinkingURLRequest(
    val contains: String,
    val parameters: Map<String, String>
): RpcRequest() {
    override val methodName: String = "appendParametersToDeepLinkingURL"

    /**
     * An empty contains throws IllegalArgumentException at construction, but an empty parameter
     * map is accepted.
     */
    init { require(contains.isNotEmpty()) { "contains cannot be empty" } }
}
