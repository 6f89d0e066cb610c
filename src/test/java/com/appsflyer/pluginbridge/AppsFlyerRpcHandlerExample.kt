package com.appsflyer.pluginbridge

import android.app.Application
import com.appsflyer.pluginbridge.handler.AppsFlyerRpcHandler
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Plays the plug-in host: builds the bridge with an application context, sends it JSON-RPC
 * requests and prints each response and each event that reaches its notifier.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppsFlyerRpcHandlerExample {

    @Test
    fun run() {
        val event = CountDownLatch(1)
        val handler = AppsFlyerRpcHandler({ RuntimeEnvironment.getApplication() }, { json ->
            println("event    $json")
            event.countDown()
        })
        listOf(
            // The SDK calls https://<service>.<hostName>/...; the "@" makes all before it user
            // info, so its requests (init fetches its settings) go to this machine, by address.
            """{"method":"setHost","params":{"hostPrefixName":"","hostName":"this-machine@127.0.0.1"}}""",
            """{"method":"init","params":{"devKey":"EXAMPLE_DEV_KEY"}}""",
            """{"method":"getHostName"}""",
            """{"method":"subscribeForDeepLink"}""",
            """{"method":"performDeepLinking","params":{"url":"https://shop.example/products/42"}}""",
            """{"method":"noSuchMethod"}""",
            """{"method":"setUserPhone","params":{"countryCode":"","phoneNumber":"5550100"}}""",
        ).forEach { request ->
            println("request  $request")
            println("response ${handler.execute(request)}")
        }
        event.await(10, TimeUnit.SECONDS)
    }
}
