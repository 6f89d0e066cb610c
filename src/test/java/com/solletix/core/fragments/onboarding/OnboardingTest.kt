package com.solletix.core.fragments.onboarding

import com.google.gson.JsonParser
import com.solletix.core.AccountTestSteps.fill
import com.solletix.core.AccountTestSteps.tapButton
import com.solletix.core.StandInApp
import com.solletix.core.StandInApp.awaitText
import com.solletix.core.StandInApp.shownTexts
import com.solletix.core.StandInApp.tap
import com.solletix.core.library.onboarding.OnboardingController
import com.solletix.core.library.preferences.Preferences
import com.solletix.core.library.push.NotificationsApiController
import com.solletix.core.services.SolletixFirebaseMessagingService
import com.solletix.stubs.server.StubApiServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.nio.file.Files
import java.nio.file.Path

/** The onboarding the launch shows when the storefront's timings ask for it. */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest {

    @Test
    fun eachStepsAnswerIsStoredAndThePushAnswerRegistered() {
        val data = JsonParser.parseString(Files.readString(Path.of(StubApiServer.DEFAULT_DATA))).asJsonObject
        val nl = data.getAsJsonArray("storefronts")[0].asJsonObject.getAsJsonObject("configuration")
        nl.add("onboarding_timings", JsonParser.parseString("""{"account": 0, "loyalty": 0, "push_notifications": 0}"""))
        StubApiServer.start(0, data).use { server ->
            val activity = StandInApp.startApp(server).get()
            // The device's push token, as Firebase hands it over.
            Robolectric.setupService(SolletixFirebaseMessagingService::class.java).onNewToken("device-token")
            tap(activity, "Done")
            awaitText(activity, "Sign in or create an account")
            tap(activity, "Not now")
            awaitText(activity, "Join our loyalty programme and enjoy member benefits")
            tap(activity, "Not now")
            tap(activity, "Yes, notify me")

            val preferences = StandInApp.get(Preferences::class.java)
            assertEquals("no", preferences.getString(OnboardingController.KEY_ACCOUNT_ANSWER))
            assertEquals("no", preferences.getString(OnboardingController.KEY_LOYALTY_ANSWER))
            assertEquals("yes", preferences.getString(OnboardingController.KEY_PUSH_NOTIFICATIONS_ANSWER))
            assertTrue(preferences.getBoolean(NotificationsApiController.KEY_NOTIFICATIONS_ENABLED, false))
            assertNotNull(StandInApp.get(NotificationsApiController::class.java).installationId)
            // The onboarding is done: it closed, and it counts as one more start.
            assertFalse(shownTexts(activity.window.decorView).any { it.text == "Yes, notify me" })
            assertEquals(1, preferences.getInt("key_app_started_count", 0))
        }
    }

    @Test
    fun theAccountStepsLoginLinkSignsInAndTheOnboardingMovesOn() {
        val data = JsonParser.parseString(Files.readString(Path.of(StubApiServer.DEFAULT_DATA))).asJsonObject
        val nl = data.getAsJsonArray("storefronts")[0].asJsonObject.getAsJsonObject("configuration")
        nl.add("onboarding_timings", JsonParser.parseString("""{"account": 0}"""))
        StubApiServer.start(0, data).use { server ->
            val activity = StandInApp.startApp(server).get()
            tap(activity, "Done")
            tap(activity, "Sign in or create an account")
            tapButton(activity, "log in")
            fill(activity, "Email", "anna@shop.invalid")
            fill(activity, "Password", "secret123")
            tapButton(activity, "Sign in")
            // Signed in, the onboarding's last step is done and it closed.
            assertFalse(shownTexts(activity.window.decorView).any { it.text == "Sign in or create an account" || it.text == "Sign in" })
            tap(activity, "Account")
            awaitText(activity, "Hello anna@shop.invalid")
        }
    }
}
