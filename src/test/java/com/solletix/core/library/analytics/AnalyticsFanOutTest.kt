package com.solletix.core.library.analytics

import com.solletix.core.StandInApp
import com.solletix.core.library.accounts.AccountManager
import com.solletix.core.library.analytics.middleware.AnalyticsService
import com.solletix.core.library.stores.StorefrontApiController
import com.solletix.stubs.server.StubApiServer
import io.reactivex.rxjava3.core.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy

/** One analytics call through the app's Analytics reaches each registered tracker and the events API. */
@RunWith(RobolectricTestRunner::class)
class AnalyticsFanOutTest {

    @Test
    fun anEventReachesEveryTrackerAndTheEventsApi() {
        StubApiServer.start().use { server ->
            StandInApp.pointAt(server)
            val analytics = StandInApp.get(Analytics::class.java) // as the launch has it, before the storefront
            StandInApp.await(StandInApp.get(StorefrontApiController::class.java).unsafeUpdateStorefront())
            StandInApp.get(AccountManager::class.java).startSession()
            val calls = mutableListOf<String>()
            val recording = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AnalyticsTracker::class.java)) { _, method, _ ->
                if (method.name == "trackerType") "recording" else { calls += method.name; null }
            } as AnalyticsTracker
            (analytics.tracker() as MulticastTracker).addTracker(recording)

            analytics.tracker().viewAccountLogin()

            assertEquals(listOf("viewAccountLogin"), calls)
            assertTrue(analytics.getTrackers().any { it is MiddlewareAnalytics })
            // The middleware tracker stored the event and uploads it to the events API.
            val service = StandInApp.get(AnalyticsService::class.java)
            StandInApp.await(Observable.interval(50, java.util.concurrent.TimeUnit.MILLISECONDS)
                .doOnNext { service.uploadPendingEvents().onErrorComplete().subscribe() }
                .filter { server.backend().eventCount() > 0 })
            assertTrue(server.backend().eventCount() >= 1)
        }
    }
}
