package com.solletix.core.library.analytics

import com.solletix.core.StandInApp
import com.solletix.core.library.analytics.middleware.AnalyticsStorage
import com.solletix.core.library.stores.StorefrontApiController
import com.solletix.stubs.server.StubApiServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy

/** One analytics call through the app's Analytics reaches each registered tracker, the middleware one included. */
@RunWith(RobolectricTestRunner::class)
class AnalyticsFanOutTest {

    @Test
    fun anEventReachesEveryRegisteredTracker() {
        StubApiServer.start().use { server ->
            StandInApp.pointAt(server)
            val storefronts = StandInApp.get(StorefrontApiController::class.java)
            StandInApp.await(storefronts.unsafeUpdateStorefront())
            val analytics = StandInApp.get(Analytics::class.java)
            StandInApp.await(storefronts.selectedStorefront())
            val calls = mutableListOf<String>()
            val recording = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AnalyticsTracker::class.java)) { _, method, _ ->
                if (method.name == "trackerType") "recording" else { calls += method.name; null }
            } as AnalyticsTracker
            (analytics.tracker() as MulticastTracker).addTracker(recording)

            analytics.tracker().viewAccountLogin()

            assertEquals(listOf("viewAccountLogin"), calls)
            assertTrue(analytics.getTrackers().any { it is MiddlewareAnalytics })
            // The middleware tracker keeps the screen event for the events API (sent once the
            // storefront names its event tracking host).
            assertEquals(1, StandInApp.get(AnalyticsStorage::class.java).pending().size)
        }
    }
}
