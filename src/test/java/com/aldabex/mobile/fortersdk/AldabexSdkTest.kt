package com.aldabex.mobile.fortersdk

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.solletix.core.StandInApp
import com.solletix.core.library.analytics.Analytics
import com.solletix.core.library.stores.StorefrontApiController
import com.solletix.gstar.extensions.GstarAldabexAnalyticsExtension
import com.solletix.stubs.aldabex.StubAldabexServer
import com.solletix.stubs.server.StubApiServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.nio.file.Files
import java.nio.file.Path
import java.time.Duration

/**
 * The app's storefront names an Aldabex tracker; the app's trackers drive the SDK, which sends its
 * events to the stand-in of the SDK's servers.
 */
@RunWith(RobolectricTestRunner::class)
class AldabexSdkTest {

    @Test
    fun trackedNavigationAndActionReachTheServerWithTheSdkFields() = withApp { sdk, analytics ->
        analytics.tracker().viewSearch()
        analytics.tracker().eventAddProductToCart(null, 1, null)

        val navigation = awaitEvent(sdk) { it.type == "nav/search" }
        val action = awaitEvent(sdk) { it.type == "app/track" && it.data.get("type").asString == "ADD_TO_CART" }
        assertEquals("Search", navigation.data.get("pageTitle").asString)
        assertEquals("/v1/data", navigation.get("route").asString)
        for (event in listOf(navigation, action)) {
            assertEquals(GstarAldabexAnalyticsExtension.mobileId, event.body.get("mobileUID").asString)
            assertTrue(event.body.has("sentTS") && event.body.has("timestamp"))
            val headers = event.getAsJsonObject("headers")
            assertEquals("site-1", headers.get("x-aldabex-siteid").asString)
            assertEquals("3.0.8(1)", headers.get("x-aldabex-nativeapp").asString)
            assertEquals("mobile", headers.get("x-aldabex-platform").asString)
        }
    }

    @Test
    fun appActiveProfileLeavesOutTheCollectorThatTheRemoteConfigurationSwitchesOff() = withApp { sdk, _ ->
        // SessionTracker, started with the SDK's plugins, sends the device profile built by DeviceInfoCollector.
        val profile = awaitEvent(sdk) { it.type == "app/active" }
        assertEquals("/v1/connect", profile.get("route").asString)
        assertTrue(profile.body.has("localTime"))
        assertTrue(profile.data.has("osVersion") && profile.data.has("cpuCount") && profile.data.has("deviceUptime"))
        // The stand-in's app/active feature sets timeZoneName below the threshold.
        assertFalse(profile.data.has("timeZoneName"))
    }

    @Test
    fun aRefusedEventStaysQueuedAndIsSentAgainOnceTheServerAccepts() = withApp { sdk, analytics ->
        sdk.refuse("nav/account", 1)
        analytics.tracker().viewAccountMain()

        val navigation = awaitEvent(sdk) { it.type == "nav/account" }
        assertEquals("AccountMain", navigation.data.get("pageTitle").asString)
        assertEquals(1, sdk.refused())
        assertEquals(1, sdk.events().count { it.type == "nav/account" })
    }

    private fun withApp(test: (StubAldabexServer, Analytics) -> Unit) {
        // A start that an earlier test left running against a server that is gone ends first.
        val deadline = System.currentTimeMillis() + 30_000
        while (AldabexClient.instance.stateHolder.getState() == SdkState.STARTING && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
        }
        // The device is on Wi-Fi with internet, as the SDK's connectivity check reads it.
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        StubAldabexServer.start().use { sdk ->
            StubApiServer.start(0, storefrontsWithAldabexTracker()).use { server ->
                StandInApp.pointAt(server)
                val storefronts = StandInApp.get(StorefrontApiController::class.java)
                StandInApp.await(storefronts.unsafeUpdateStorefront())
                StandInApp.await(storefronts.selectedStorefront())
                test(sdk, StandInApp.get(Analytics::class.java))
            }
        }
    }

    /** The stand-in backend's data, its storefronts naming an Aldabex tracker for site-1. */
    private fun storefrontsWithAldabexTracker(): JsonObject {
        val data = JsonParser.parseString(Files.readString(Path.of("stubs/server/data.json"))).asJsonObject
        for (storefront in data.getAsJsonArray("storefronts")) {
            val tracker = JsonObject().apply { addProperty("type", "aldabex"); addProperty("siteid", "site-1") }
            storefront.asJsonObject.getAsJsonObject("configuration").add("analytics", JsonArray().apply { add(tracker) })
        }
        return data
    }

    private val JsonObject.body: JsonObject get() = getAsJsonObject("body")
    private val JsonObject.type: String get() = body.get("type").asString
    private val JsonObject.data: JsonObject get() = body.getAsJsonObject("data")

    /**
     * Runs the main looper, its clock a little ahead of real time (the SDK's timed flush follows it),
     * until the server has received a matching event.
     */
    private fun awaitEvent(server: StubAldabexServer, match: (JsonObject) -> Boolean): JsonObject {
        val deadline = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < deadline) {
            server.events().firstOrNull(match)?.let { return it }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        throw AssertionError("No matching event (SDK ${AldabexClient.instance.stateHolder.getState()}, online ${AldabexClient.instance.configuration?.isInternetAvailable}, ${server.refused()} refused); received: ${server.events().map { it.type }}")
    }
}
