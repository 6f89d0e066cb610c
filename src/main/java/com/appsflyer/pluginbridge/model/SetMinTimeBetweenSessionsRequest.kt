/*
 * Request named setMinTimeBetweenSessions. Zero seconds is accepted, but any negative value, such
 * as -1, throws IllegalArgumentException.
 */
package com.appsflyer.pluginbridge.model

data class SetMinTimeBetweenSessionsRequest(
    val seconds: Int
) : RpcRequest() {
    override val methodName: String = "setMinTimeBetweenSessions"
    
    init {
        require(seconds >= 0) { "seconds must be non-negative" }
    }
}
