package com.solletix.core.activities

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonParser
import com.solletix.core.R
import com.solletix.core.StandInApp
import com.solletix.core.StandInApp.awaitText
import com.solletix.core.StandInApp.tap
import com.solletix.core.library.stores.StorefrontApiController
import com.solletix.core.services.SolletixFirebaseMessagingService
import com.solletix.stubs.server.StubApiServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.nio.file.Files
import java.nio.file.Path

/** The app from its start: the launch, the storefront picker, deep links and push links. */
@RunWith(RobolectricTestRunner::class)
class MainActivityStartTest {

    @Test
    fun firstStartPicksAStorefrontAndShowsTheMainScreen() {
        StubApiServer.start().use { server ->
            val activity = StandInApp.startApp(server).get()
            tap(activity, "Deutschland (Deutsch)")
            tap(activity, "Done")
            // The main screen: the shop tab shows the storefront's menu, the overlay is gone.
            awaitText(activity, "Men")
            StandInApp.idle()
            assertEquals(0, activity.findViewById<ViewGroup>(R.id.overlay_container)!!.childCount)
            assertTrue(StandInApp.shownTexts(activity.window.decorView).any { it.text == "Shop" })
            assertEquals("de", StandInApp.get(StorefrontApiController::class.java).currentStorefrontIdentifier)
            // The storefront's Google Analytics entry: its tracker's view of the home page, with the storefront as its dimension.
            val hits = GoogleAnalytics.getInstance(activity).hits().filter { it["&t"] == "screenview" }
            assertEquals(listOf(listOf("UA-00000000-1", "home", "de")), hits.map { listOf(it["&tid"], it["&cd"], it["&cd3"]) })
        }
    }

    @Test
    fun deepLinkAndPushLinkOpenTheirProductPages() {
        StubApiServer.start().use { server ->
            val controller = StandInApp.startApp(server, Intent(Intent.ACTION_VIEW, Uri.parse("hs://products/p1")))
            val activity = controller.get()
            tap(activity, "Done")
            awaitText(activity, "Arc Slim Jeans")

            // A push whose link names another product; opening it hands its intent to the running app.
            val service = Robolectric.setupService(SolletixFirebaseMessagingService::class.java)
            service.onMessageReceived(RemoteMessage.Builder("app@fcm").setData(mapOf(
                "title" to "Back in stock", "alert" to "Arc Regular Jeans",
                "custom" to """{"i": "n1", "u": "hs://products/p2"}"""
            )).build())
            val notifications = activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val opened = shadowOf(shadowOf(notifications).allNotifications.single().contentIntent).savedIntent
            controller.newIntent(opened)
            awaitText(activity, "Arc Regular Jeans")
        }
    }

    @Test
    fun badStorefrontAnswerShowsThePickerWithItsErrorUntilTriedAgain() {
        val data = JsonParser.parseString(Files.readString(Path.of(StubApiServer.DEFAULT_DATA))).asJsonObject
        // The storefront the stand-in suggests is one it can't give.
        data.addProperty("fallback_storefront", "gone")
        StubApiServer.start(0, data).use { server ->
            val activity = StandInApp.startApp(server).get()
            awaitText(activity, "Something went wrong. Please try again.")
            awaitText(activity, "Deutschland (Deutsch)")
            assertNull(activity.findViewById(R.id.bottom_navigation))
            // Once the backend answers again, the picker's back arrow tries again: the first-start picker, then the app.
            server.close()
            StubApiServer.start(server.port(), Path.of(StubApiServer.DEFAULT_DATA)).use {
                val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
                (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.single { it is ImageButton }.performClick()
                StandInApp.idle()
                tap(activity, "Done")
                awaitText(activity, "Men")
            }
        }
    }
}
