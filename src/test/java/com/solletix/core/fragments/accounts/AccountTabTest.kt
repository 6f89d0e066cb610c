package com.solletix.core.fragments.accounts

import com.solletix.core.AccountTestSteps.fill
import com.solletix.core.AccountTestSteps.signedInAccountTab
import com.solletix.core.StandInApp
import com.solletix.core.StandInApp.awaitText
import com.solletix.core.StandInApp.shownTexts
import com.solletix.core.StandInApp.tap
import com.solletix.stubs.server.StubApiServer
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The account tab from the app's start, against the stand-in: sign-in, sign-up, orders. */
@RunWith(RobolectricTestRunner::class)
class AccountTabTest {

    @Test
    fun signInShowsTheFormsErrorThenTheServersThenTheAccount() {
        StubApiServer.start().use { server ->
            val activity = StandInApp.startApp(server).get()
            tap(activity, "Done")
            tap(activity, "Account")
            tap(activity, "Sign in")
            // An empty password is the form's own error; the request never goes out.
            fill(activity, "Email", "anna@shop.invalid")
            tap(activity, "Sign in")
            awaitText(activity, "Please check this entry.")
            // A wrong password is the server's refusal, shown with its message.
            fill(activity, "Password", "wrong-password")
            tap(activity, "Sign in")
            awaitText(activity, "Wrong username or password")
            fill(activity, "Password", "secret123")
            tap(activity, "Sign in")
            awaitText(activity, "Hello anna@shop.invalid")
            awaitText(activity, "420 points")
            awaitText(activity, "Gold")
            tap(activity, "Sign out")
            awaitText(activity, "Create account")
        }
    }
}
