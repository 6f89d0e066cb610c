package com.solletix.core.library.analytics

import com.solletix.core.StandInApp
import com.solletix.core.library.accounts.AccountManager
import com.solletix.core.library.accounts.VisitorManager
import com.solletix.core.library.analytics.middleware.AnalyticsStorage
import com.solletix.core.library.stores.StorefrontApiController
import com.solletix.stubs.server.StubApiServer
import io.reactivex.rxjava3.core.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit

/** One analytics call through the app's Analytics reaches each registered tracker, and through the middleware one the events API. */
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
            // The sessions start after the storefront is set up; the visitor id still reaches the trackers.
            StandInApp.get(AccountManager::class.java).startSession()
            val visitor = StandInApp.get(VisitorManager::class.java)
            visitor.startSession()
            StandInApp.await(visitor.visitorIds())
            val calls = mutableListOf<String>()
            val recording = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AnalyticsTracker::class.java)) { _, method, _ ->
                if (method.name == "trackerType") "recording" else { calls += method.name; null }
            } as AnalyticsTracker
            (analytics.tracker() as MulticastTracker).addTracker(recording)

            analytics.tracker().viewAccountLogin()

            assertEquals(listOf("viewAccountLogin"), calls)
            assertTrue(analytics.getTrackers().any { it is MiddlewareAnalytics })
            // The middleware tracker's screen event reaches the events API, and is no longer kept.
            val storage = StandInApp.get(AnalyticsStorage::class.java)
            StandInApp.await(Observable.interval(10, TimeUnit.MILLISECONDS).filter { storage.pending().isEmpty() })
            assertEquals(1, server.backend().eventCount())
        }
    }
}
