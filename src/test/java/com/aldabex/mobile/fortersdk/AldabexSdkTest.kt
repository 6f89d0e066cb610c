package com.aldabex.mobile.fortersdk

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.ProviderInfo
import android.content.pm.ResolveInfo
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Build
import android.os.Looper
import com.aldabex.mobile.common.network.HttpRestfulClient
import com.aldabex.mobile.common.network.NetworkHelper
import com.aldabex.mobile.common.network.requests.POSTBodyRequest
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.solletix.core.StandInApp
import com.solletix.core.library.analytics.Analytics
import com.solletix.core.library.stores.StorefrontApiController
import com.solletix.gstar.extensions.GstarAldabexAnalyticsExtension
import com.solletix.stubs.aldabex.StubAldabexServer
import com.solletix.stubs.server.StubApiServer
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import java.io.IOException
import java.nio.file.Files
import java.nio.file.Path
import java.time.Duration
import java.util.concurrent.CountDownLatch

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
    fun appActiveProfileTellsThatTheContentResolverCheckSucceeded() = withApp { sdk, _ ->
        val profile = awaitEvent(sdk) { it.type == "app/active" }
        assertEquals("SUCCESS", profile.data.get("canInstallUnknownApps").asString)
    }

    @Test
    fun aRequestThatCannotConnectIsNoLongerCountedOnceItsAttemptsAreOver() {
        val helper = NetworkHelper()
        val answered = CountDownLatch(1)
        helper.queueRequest(POSTBodyRequest("https://127.0.0.1:1/", JSONObject()) { _, _ -> answered.countDown() })
        val deadline = System.currentTimeMillis() + 20_000
        while ((answered.count > 0 || helper.queueSize != 0) && System.currentTimeMillis() < deadline) Thread.sleep(50)
        assertEquals(0L, answered.count)
        assertEquals(0, helper.queueSize)
    }

    @Test
    fun aGetThatCannotConnectFailsRatherThanGivingAConnectionWithNoResponse() {
        // The client that the SDK's configuration fetch and event sending use.
        val client = HttpRestfulClient(AldabexConnectionFactory())
        assertThrows(IOException::class.java) { client.get("https://127.0.0.1:1/") }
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

    @Test
    fun fromTheAppsStartTheSdkStartsOnceAndTheBehaviourEngineWithTheActivityShown() = sdkServer().let { sdk ->
        // The stand-in's storefront lists the app's and the brand's trackers, the Aldabex one among them.
        StubApiServer.start().use { server ->
            val app = StandInApp.startApp(server)
            StandInApp.tap(app.get(), "Done")
            awaitEvent(sdk) { it.type == "app/active" }
            // The engine is one per process; a start that an earlier test's app made is not this one.
            TrackingSdk.sdkCore.initialized = false
            // The SDK started while the activity was shown; the engine starts when it is shown again.
            app.pause().resume()

            // Its segments go to ForegroundTracker's callback, which sends each payload as an error event.
            val segment = awaitEvent(sdk) { it.type == "error" && it.data.get("msg").asString.contains("\"seg_name\":\"INIT\"") }
            assertEquals("INIT", JsonParser.parseString(segment.data.get("msg").asString).asJsonObject.get("seg_name").asString)
            assertEquals(1, sdk.events().count { it.type == "app/active" })
        }
    }

    @Test
    fun theCrossAppIdThatAnotherAppKeepsIsSentAsTheHxEvent() {
        val other = ApplicationInfo().apply { packageName = "com.example.other" }
        val provider = ProviderInfo().apply { authority = "com.aldabex.mobile.com.example.other.ftrhxcontentprovider"; applicationInfo = other }
        val packages = RuntimeEnvironment.getApplication().packageManager
        shadowOf(packages).addResolveInfoForIntent(Intent("aldabex.intent.action.fm"), ResolveInfo().apply { providerInfo = provider })
        Robolectric.buildContentProvider(OtherAppHx::class.java).create(provider.authority)
        // Robolectric 4.18 has no answer to the provider query in its API 33 form (a flags object);
        // the app asks in its API 32 form meanwhile.
        val sdkInt = Build.VERSION.SDK_INT
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 32)
        try {
            withApp { sdk, _ ->
                val hx = awaitEvent(sdk) { it.type == "app/hx" }
                assertEquals("hx-of-another-app", hx.data.get("hx").asString)
                assertEquals(1, hx.data.get("att").asInt)
                assertEquals(1, hx.data.get("count").asInt)
            }
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdkInt)
        }
    }

    /** Another app's store of the cross-app id, as its provider answers. */
    class OtherAppHx : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?): Cursor =
            MatrixCursor(arrayOf("hx")).apply { addRow(arrayOf("hx-of-another-app")) }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    /**
     * The SDK servers' stand-in, once a start that an earlier test left running against a server that
     * is gone has ended; the device on Wi-Fi.
     */
    private fun sdkServer(): StubAldabexServer {
        val deadline = System.currentTimeMillis() + 30_000
        while (AldabexClient.instance.stateHolder.getState() == SdkState.STARTING && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
        }
        // Robolectric empties every looper's queue between tests, so a timed flush that an earlier
        // test left pending on the SDK's handler is gone; its flag would keep the SDK from setting another.
        AldabexClient.instance.let { synchronized(it) { it.bufferFlushScheduled = false } }
        StandInApp.onWifi()
        return StubAldabexServer.start().also(servers::add)
    }

    private fun withApp(test: (StubAldabexServer, Analytics) -> Unit) {
        sdkServer().let { sdk ->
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

    companion object {
        /**
         * Each test's stand-in stays up until the class ends: the SDK outlives the test, and requests
         * it still has in flight to a closed stand-in would retry, holding up its network pool.
         */
        private val servers = ArrayList<StubAldabexServer>()

        @AfterClass
        @JvmStatic
        fun closeServers() = servers.forEach(StubAldabexServer::close)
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
