package com.solletix.core.activities

import android.content.Intent
import android.net.Uri
import com.solletix.core.AccountTestSteps.fill
import com.solletix.core.AccountTestSteps.tapButton
import com.solletix.core.StandInApp
import com.solletix.core.StandInApp.awaitText
import com.solletix.core.StandInApp.shownTexts
import com.solletix.core.StandInApp.tap
import com.solletix.stubs.server.StubApiServer
import io.reactivex.rxjava3.core.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit

/** The membership instant app against the stand-in: its selling points, joining, the new member's card. */
@RunWith(RobolectricTestRunner::class)
class MembershipInstantAppTest {

    @Test
    fun joiningCreatesTheAccountAndShowsTheMembersCard() {
        StubApiServer.start().use { server ->
            StandInApp.pointAt(server)
            val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://members.shop.invalid/join?utm_source=store&utm_campaign=card"))
            val activity = Robolectric.buildActivity(MembershipInstantAppActivity::class.java, link).setup().get()
            StandInApp.idle()
            tap(activity, "Done")
            awaitText(activity, "Points on every order")
            tap(activity, "Join now")
            fill(activity, "First name", "Bea")
            fill(activity, "Last name", "Jansen")
            fill(activity, "Email", "bea@shop.invalid")
            fill(activity, "Password", "longenough1")
            tapButton(activity, "Create account")
            awaitText(activity, "Welcome! You are a member now.")
            val texts = shownTexts(activity.window.decorView).map { it.text.toString() }
            assertTrue(texts.any { it.startsWith("Member card") })
            // The card's number, under its barcode.
            assertTrue(texts.any { it.matches(Regex("29\\d{11}")) })
            // The opening reached analytics with the link's query.
            val opened = { server.backend().receivedEvents().firstOrNull { it["event"].asString == "mini_app_opened" } }
            StandInApp.await(Observable.interval(10, TimeUnit.MILLISECONDS).filter { opened() != null })
            assertEquals("store", opened()!!["utm_source"].asString)
            assertEquals("card", opened()!!["utm_campaign"].asString)
        }
    }
}
