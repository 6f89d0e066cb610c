/*
 * Request named setOutOfStore. Construction throws IllegalArgumentException when sourceName is an
 * empty string.
 */
package com.appsflyer.pluginbridge.model

data class SetOutOfStoreRequest(
    val sourceName: String
) : RpcRequest() {
    override val methodName: String = "setOutOfStore"
    
    init {
        require(sourceName.isNotEmpty()) { "sourceName cannot be empty" }
    }
}
