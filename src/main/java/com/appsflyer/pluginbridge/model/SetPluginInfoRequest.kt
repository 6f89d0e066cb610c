/*
 * Carries a plugin name and version as an RPC request named setPluginInfo.
 */
package com.appsflyer.pluginbridge.model

/**
 * Request to set plugin information
 */
data class SetPluginInfoRequest(
    val plugin: String,
    val pluginVersion: String
) : RpcRequest() {
    override val methodName = "setPluginInfo"

    /**
     * Both checks throw IllegalArgumentException before the object becomes usable.
     */
    init {
        require(plugin.isNotEmpty()) { "plugin cannot be empty" }
        require(pluginVersion.isNotEmpty()) { "pluginVersion cannot be empty" }
    }
}
