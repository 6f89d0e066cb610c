package com.solletix.core.fragments.accounts

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.provider.MediaStore
import android.view.ViewGroup
import android.widget.ImageView
import com.google.gson.JsonParser
import com.solletix.core.AccountTestSteps.fill
import com.solletix.core.AccountTestSteps.signIn
import com.solletix.core.AccountTestSteps.signedInAccountTab
import com.solletix.core.AccountTestSteps.tapButton
import com.solletix.core.ShopTestSteps.press
import com.solletix.core.StandInApp
import com.solletix.core.StandInApp.awaitText
import com.solletix.core.StandInApp.shownTexts
import com.solletix.core.StandInApp.tap
import com.solletix.core.activities.MainActivity
import com.solletix.core.library.push.NotificationsApiController
import com.solletix.core.views.AccountsMainHeaderView
import com.solletix.stubs.server.StubApiServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBitmapFactory
import java.nio.file.Files
import java.nio.file.Path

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

    @Test
    fun socialSignInsAnswerLinkSignsTheUserIn() {
        val data = JsonParser.parseString(Files.readString(Path.of(StubApiServer.DEFAULT_DATA))).asJsonObject
        data.getAsJsonArray("storefronts")[0].asJsonObject.getAsJsonObject("configuration")
            .add("sso", JsonParser.parseString("""{"feature_external_login": true, "feature_external_account_creation": false}"""))
        StubApiServer.start(0, data).use { server ->
            val controller = StandInApp.startApp(server)
            val activity = controller.get()
            tap(activity, "Done")
            tap(activity, "Account")
            tap(activity, "Sign in")
            press(activity, "Log in")
            // The provider's page opens in the browser; once signed in there it sends the user to its redirect link.
            val page = Uri.parse(shadowOf(activity).nextStartedActivity.dataString)
            val code = server.backend().signInCode("nl", "anna@shop.invalid")
            val answer = Intent(Intent.ACTION_VIEW, Uri.parse(page.getQueryParameter("redirect_uri") + "?code=" + code))
            assertEquals(MainActivity::class.java.name, activity.packageManager.resolveActivity(answer, 0)!!.activityInfo.name)
            controller.newIntent(answer)
            awaitText(activity, "Hello anna@shop.invalid")
        }
    }

    @Test
    fun eachSignOnButtonOpensItsOwnProvidersPage() {
        val data = JsonParser.parseString(Files.readString(Path.of(StubApiServer.DEFAULT_DATA))).asJsonObject
        data.getAsJsonArray("storefronts")[0].asJsonObject.getAsJsonObject("configuration")
            .add("sso", JsonParser.parseString("""{"account_login": [{"id": "google"}], "feature_external_login": true, "feature_external_account_creation": false}"""))
        StubApiServer.start(0, data).use { server ->
            val activity = StandInApp.startApp(server).get()
            tap(activity, "Done")
            tap(activity, "Account")
            tap(activity, "Sign in")
            // The storefront offers an outside provider beside the shop's own login; each button opens its own provider's page.
            press(activity, "Continue")
            assertEquals("google", Uri.parse(shadowOf(activity).nextStartedActivity.dataString).lastPathSegment)
            press(activity, "Log in")
            assertEquals("hs_login", Uri.parse(shadowOf(activity).nextStartedActivity.dataString).lastPathSegment)
        }
    }

    @Test
    fun passwordRecoveryFromTheLoginSendsTheLinkForTheTypedEmail() {
        StubApiServer.start().use { server ->
            val activity = StandInApp.startApp(server).get()
            tap(activity, "Done")
            tap(activity, "Account")
            tap(activity, "Sign in")
            fill(activity, "Email", "anna@shop.invalid")
            tap(activity, "Forgot your password?")
            // The recovery screen takes the e-mail typed on the login.
            awaitText(activity, "anna@shop.invalid")
            tapButton(activity, "Send reset link")
            awaitText(activity, "We sent you an e-mail with a link to choose a new password.")
        }
    }

    @Test
    fun createAnAccountSignsItIn() {
        StubApiServer.start().use { server ->
            val activity = StandInApp.startApp(server).get()
            tap(activity, "Done")
            tap(activity, "Account")
            tapButton(activity, "Create account")
            fill(activity, "First name", "Bea")
            fill(activity, "Last name", "Jansen")
            fill(activity, "Email", "bea@shop.invalid")
            fill(activity, "Password", "longenough1")
            tapButton(activity, "Create account")
            // The new account is signed in and, in this storefront, a loyalty member.
            awaitText(activity, "Hello bea@shop.invalid")
            awaitText(activity, "0 points")
        }
    }

    @Test
    fun editAccountShowsTheStoredMemberAndASavedAddressOpensAgain() {
        StubApiServer.start().use { server ->
            val activity = StandInApp.startApp(server).get()
            signedInAccountTab(activity)
            tap(activity, "Personal details")
            // The stored member fills the form, though the countries come after the stored details.
            awaitText(activity, "Anna")
            awaitText(activity, "de Vries")
            fill(activity, "Street", "Keizersgracht")
            fill(activity, "House number", "12")
            fill(activity, "Postal code", "1015 CS")
            fill(activity, "City", "Amsterdam")
            tapButton(activity, "Save")
            assertFalse(shownTexts(activity.window.decorView).any { it.text == "Edit account" })
            tap(activity, "Personal details")
            awaitText(activity, "Keizersgracht")
            awaitText(activity, "Anna")
        }
    }

    @Test
    fun orderHistoryListsTheOrdersAndOpensOne() {
        StubApiServer.start().use { server ->
            val activity = StandInApp.startApp(server).get()
            signedInAccountTab(activity)
            tap(activity, "Orders")
            val row = awaitText(activity, "Order o2\nReady for pickup\n2026-11-20\n€\u00a0119,90")
            awaitText(activity, "Order o1\nShipped\n2026-10-01\n€\u00a0119,95")
            row.performClick()
            StandInApp.idle()
            awaitText(activity, "Ready for pickup")
            awaitText(activity, "Billing address\nAnna de Vries\nKeizersgracht 12\n1015 CS Amsterdam\nNL")
            awaitText(activity, "Subtotal: €\u00a0119,90\nShipping: €\u00a00,00\nTotal: €\u00a0119,90")
            // A line opens its product.
            tap(activity, "2 × Oxford Shirt")
            awaitText(activity, "Oxford Shirt")
            assertFalse(shownTexts(activity.window.decorView).any { it.text == "Ready for pickup" })
        }
    }

    @Test
    fun settingsTurnPushMessagesOffAndOpenTheStorefrontPicker() {
        StubApiServer.start().use { server ->
            val activity = StandInApp.startApp(server).get()
            signedInAccountTab(activity)
            tap(activity, "Settings")
            val notifications = StandInApp.get(NotificationsApiController::class.java)
            assertTrue(notifications.isNotificationsEnabled)
            tap(activity, "Push notifications")
            assertFalse(notifications.isNotificationsEnabled)
            tap(activity, "Country and language")
            awaitText(activity, "Done")
        }
    }

    @Test
    fun avatarTakesAPictureAndShowsTheInitialsAgainAfterSignOutAndIn() {
        StubApiServer.start().use { server ->
            // As on a device, a picture file that isn't there decodes to nothing (Robolectric's legacy
            // decoder would make up a blank bitmap).
            ShadowBitmapFactory.setAllowInvalidImageData(false)
            val activity = StandInApp.startApp(server).get()
            signedInAccountTab(activity)
            // Without a picture the header's avatar shows the member's initials; a tap asks for the
            // camera, which the user allows, and then offers to choose a picture or take one.
            val initials = awaitText(activity, "A")
            val avatar = initials.parent as ViewGroup
            avatar.performClick()
            val permission = shadowOf(activity).lastRequestedPermission
            assertEquals(listOf(Manifest.permission.CAMERA), permission.requestedPermissions.toList())
            shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
            activity.onRequestPermissionsResult(permission.requestCode, permission.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
            val chooser = shadowOf(activity).nextStartedActivityForResult
            assertEquals(AccountsMainHeaderView.CHOOSE_PROFILE_PICTURE, chooser.requestCode)
            val camera = chooser.intent.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS, Intent::class.java)!!.single()
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.action)
            // The camera's 640x480 photo comes back; the header shows it, cropped square.
            val photo = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888)
            shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, Intent("inline-data").putExtra("data", photo))
            StandInApp.idle()
            val picture = avatar.getChildAt(1) as ImageView
            assertTrue(picture.isShown)
            assertFalse(initials.isShown)
            assertEquals(480, (picture.drawable as BitmapDrawable).bitmap.width)
            // Signed out and in again, the member has no picture.
            tap(activity, "Sign out")
            signIn(activity)
            awaitText(activity, "A")
        }
    }
}
