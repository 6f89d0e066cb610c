package com.appsflyer.pluginbridge

import android.app.Application
import com.appsflyer.pluginbridge.handler.AppsFlyerRpcHandler
import com.appsflyer.pluginbridge.model.RpcResponse
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * The SDK answers only the first deep link that it is asked to resolve, and keeps that in its
 * singleton, which the app's tests use before: instrumenting the bridge gives this class a sandbox,
 * and so an SDK, of its own.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["com.appsflyer.pluginbridge"])
class AppsFlyerRpcHandlerTest {

    private val events = LinkedBlockingQueue<String>()
    private val handler = AppsFlyerRpcHandler({ RuntimeEnvironment.getApplication() }, events::add)

    @Test
    fun voidCallResultCallAndDeepLinkListenerReachTheSdkAndTheNotifier() {
        // The SDK's host is this machine, so init's settings request stays here.
        assertEquals(RpcResponse.VoidSuccess,
            handler.execute("""{"method":"setHost","params":{"hostName":"stand-in@127.0.0.1"}}"""))
        assertEquals(RpcResponse.VoidSuccess, handler.execute("""{"method":"init","params":{"devKey":"TEST_DEV_KEY"}}"""))
        assertEquals(RpcResponse.Success("stand-in@127.0.0.1"), handler.execute("""{"method":"getHostName"}"""))

        assertEquals(RpcResponse.VoidSuccess, handler.execute("""{"method":"subscribeForDeepLink"}"""))
        handler.execute("""{"method":"performDeepLinking","params":{"url":"https://shop.example/products/42"}}""")
        val event = JSONObject(events.poll(10, TimeUnit.SECONDS)!!)
        assertEquals("onDeepLinking", event.getString("event"))
        assertEquals("FOUND", event.getJSONObject("data").getString("status"))
        assertEquals("https://shop.example/products/42",
            JSONObject(event.getJSONObject("data").getString("deepLink")).getString("link"))
    }

    @Test
    fun unknownMethodsAndBadParametersAreRefused() {
        assertEquals(404, (handler.execute("""{"method":"noSuchMethod"}""") as RpcResponse.Error).code)
        // A member that af-android-sdk 6.13.0 lacks fails in the SDK call, which the handler answers as 500.
        assertEquals(500, (handler.execute("""{"method":"clearUserPii"}""") as RpcResponse.Error).code)
        assertEquals(RpcResponse.Error(422, "countryCode cannot be empty"),
            handler.execute("""{"method":"setUserPhone","params":{"phoneNumber":"5550100"}}"""))
        assertEquals(422, (handler.execute("""{"method":""") as RpcResponse.Error).code)
        val adRevenue = handler.execute("""{"method":"logAdRevenue","params":{"monetizationNetwork":"n",""" +
            """"mediationNetwork":"nowhere","currencyIso4217Code":"USD","revenue":1.5}}""") as RpcResponse.Error
        assertEquals(422, adRevenue.code)
        assertTrue(adRevenue.message.startsWith("Unknown mediationNetwork: nowhere"))
    }
}
