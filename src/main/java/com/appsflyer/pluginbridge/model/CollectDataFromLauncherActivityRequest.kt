package com.appsflyer.pluginbridge.model

/**
 * Singleton request with no parameters, identified only by the method name
 * collectDataFromLauncherActivity.
 */
data object CollectDataFromLauncherActivityRequest : RpcRequest() {
    override val methodName: String = "collectDataFromLauncherActivity"
}
