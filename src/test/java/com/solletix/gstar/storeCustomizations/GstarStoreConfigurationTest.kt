package com.solletix.gstar.storeCustomizations

import android.app.Application
import android.content.Context
import com.solletix.core.extensions.AnalyticsExtension
import com.solletix.core.extensions.AnalyticsExtensionPoint
import com.solletix.core.library.analytics.Tracker
import com.solletix.gstar.extensions.GstarAldabexAnalyticsExtension
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class GstarStoreConfigurationTest {

    @Test
    fun analyticsPointGetsTheAldabexTrackerCarryingTheMobileIdIntoCheckout() {
        val app = RuntimeEnvironment.getApplication()
        val point = object : AnalyticsExtensionPoint {
            override fun getApplicationContext(): Context = app
            override fun getApplication(): Application = app
        }
        val extensions = GstarStoreConfiguration().getExtensions(point)!!.map { it as AnalyticsExtension }
        extensions.forEach { it.install(point) }
        assertEquals(2, extensions.size)

        val aldabex = Tracker.create(mapOf("type" to "aldabex", "siteid" to "site-1"))!!
        val tracker = extensions.firstNotNullOf { it.getExtensionTracker(aldabex) }
        assertEquals("aldabex", tracker.trackerType())
        assertTrue(GstarAldabexAnalyticsExtension.mobileId.isNotEmpty())
        assertEquals(mapOf("mobileUID" to GstarAldabexAnalyticsExtension.mobileId), tracker.payloadForCheckoutRequest())

        val other = Tracker.create(mapOf("type" to "firebase"))!!
        extensions.forEach { assertNull(it.getExtensionTracker(other)) }
    }
}
