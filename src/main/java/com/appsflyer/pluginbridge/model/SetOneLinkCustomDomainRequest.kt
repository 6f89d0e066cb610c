/*
 * Request named setOneLinkCustomDomain. The list needs at least one entry, and the entries
 * themselves are not checked.
 */
package com.appsflyer.pluginbridge.model

data class SetOneLinkCustomDomainRequest(
    val domains: List<String>
) : RpcRequest() {
    override val methodName: String = "setOneLinkCustomDomain"
    
    init {
        require(domains.isNotEmpty()) { "domains cannot be empty" }
    }
}
