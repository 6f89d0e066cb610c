package com.solletix.core.fragments

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.webkit.WebView
import com.solletix.core.AccountTestSteps.signedInAccountTab
import com.solletix.core.R
import com.solletix.core.ShopTestSteps.press
import com.solletix.core.StandInApp
import com.solletix.core.StandInApp.awaitText
import com.solletix.core.StandInApp.tap
import com.solletix.core.StoreTestSteps.addToBag
import com.solletix.core.StoreTestSteps.choose
import com.solletix.core.StoreTestSteps.openCart
import com.solletix.stubs.server.StubApiServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The cart drawer from the app's start, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class CartTest {

    @Test
    fun productAddedFromItsPageChangesQuantityIsRemovedAndBackAndTakesTheMembersVoucher() {
        StubApiServer.start().use { server ->
            val controller = StandInApp.startApp(server)
            val activity = controller.get()
            signedInAccountTab(activity)
            controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("hs://products/p2")))
            awaitText(activity, "Arc Regular Jeans")
            addToBag(activity, "32")
            openCart(activity)
            awaitText(activity, "32 · Quantity: 1")
            awaitText(activity, "€\u00a099,95")

            press(activity, "Change quantity")
            choose("2")
            awaitText(activity, "32 · Quantity: 2")
            awaitText(activity, "€\u00a0199,90")

            // The removal waits for the snackbar's undo, which shows for less than a tap's idle.
            awaitText(activity, "Remove").performClick()
            StandInApp.idle(500)
            awaitText(activity, "Your cart is empty")
            tap(activity, "Undo")
            awaitText(activity, "32 · Quantity: 2")

            // The line's size opens the sheet of sizes: the line and the stand-in's cart take the one chosen.
            press(activity, "32 · Quantity: 2")
            press(activity, "30")
            awaitText(activity, "30 · Quantity: 2")
            assertEquals("p2-30", server.backend().cartItems().single()["configuration"].asJsonObject["child_product_id"].asString)

            // The member's voucher, offered in the promotions drawer, goes in the cart and its totals.
            val lineId = server.backend().cartItems().single()["id"].asString
            press(activity, "10 euro off")
            awaitText(activity, "The voucher has been added.")
            awaitText(activity, "On your next order")
            awaitText(activity, "€\u00a0169,92")

            // The product line keeps its own id beside the voucher's when its quantity changes again.
            press(activity, "Change quantity")
            choose("3")
            awaitText(activity, "30 · Quantity: 3")
            assertEquals(lineId, server.backend().cartItems().single()["id"].asString)
        }
    }

    @Test
    fun webCheckoutEndsAtTheConfigurationsSuccessAddressWithTheCartEmptied() {
        StubApiServer.start().use { server ->
            val activity = StandInApp.startApp(server, Intent(Intent.ACTION_VIEW, Uri.parse("hs://products/p2"))).get()
            tap(activity, "Done")
            addToBag(activity, "32")
            openCart(activity)
            press(activity, "Checkout")
            val webView = activity.findViewById<WebView>(R.id.web_checkout_web_view)
            val deadline = System.currentTimeMillis() + 15_000
            while (shadowOf(webView).lastLoadedUrl == null && System.currentTimeMillis() < deadline) StandInApp.idle(100)
            assertEquals("https://checkout.invalid/web", shadowOf(webView).lastLoadedUrl)
            // After the payment (the slide-over takes one request a second at most), the page goes on
            // to the success address of the checkout configuration.
            Thread.sleep(1_000)
            @Suppress("DEPRECATION")
            shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, "https://pay.invalid/success?order=o9")
            awaitText(activity, "Thank you")
            awaitText(activity, "Your cart is empty")
        }
    }

    @Test
    fun searchFieldsClearButtonEmptiesItAndTheSearchScreensCartButtonOpensTheCart() {
        StubApiServer.start().use { server ->
            val activity = StandInApp.startApp(server).get()
            tap(activity, "Done")
            press(activity, "Search")
            val field = activity.findViewById<EditText>(R.id.search_text)
            val clear = activity.findViewById<View>(R.id.search_bar_clear)
            assertFalse(clear.isShown)
            field.setText("slim")
            StandInApp.idle()
            assertTrue(clear.isShown && clear.width > 0)
            clear.performClick()
            StandInApp.idle()
            assertEquals("", field.text.toString())
            openCart(activity)
            awaitText(activity, "Your cart is empty")
        }
    }
}
