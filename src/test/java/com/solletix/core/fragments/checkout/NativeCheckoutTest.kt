package com.solletix.core.fragments.checkout

import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import com.solletix.core.AccountTestSteps.fill
import com.solletix.core.AccountTestSteps.tapButton
import com.solletix.core.R
import com.solletix.core.ShopTestSteps.press
import com.solletix.core.StandInApp
import com.solletix.core.StandInApp.awaitText
import com.solletix.core.StandInApp.shownTexts
import com.solletix.core.StandInApp.tap
import com.solletix.core.StoreTestSteps.addToBag
import com.solletix.core.StoreTestSteps.dataWithCheckout
import com.solletix.core.StoreTestSteps.openCart
import com.solletix.core.activities.MainActivity
import com.solletix.stubs.server.StubApiServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The native checkout from the cart's checkout button to its completion, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class NativeCheckoutTest {

    @Test
    fun guestChecksOutThroughAddressesShippingAndPaymentToCompletion() {
        StubApiServer.start(0, dataWithCheckout("native")).use { server ->
            val activity = checkoutFromTheCart(server)
            awaitText(activity, "Place order")
            // The checkout lies over the open cart: what the user meets at "Place order" is the checkout's.
            val placeOrder = shownTexts(activity.window.decorView).first { it.text.toString() == "Place order" }
            val point = IntArray(2).also { placeOrder.getLocationOnScreen(it) }
            var top: View? = topmostAt(activity.window.decorView, point[0] + placeOrder.width / 2, point[1] + placeOrder.height / 2)
            while (top != null && top.id != R.id.slide_over_container) top = top.parent as? View
            assertNotNull(top)

            // The address without its city: the field's error shows and the step stays.
            press(activity, "Addresses")
            fill(activity, "Email", "guest@shop.invalid")
            fill(activity, "First name", "Bea")
            fill(activity, "Last name", "Jansen")
            fill(activity, "Street", "Damrak")
            fill(activity, "House number", "5")
            fill(activity, "Postal code", "1012 LG")
            fill(activity, "Phone number", "0200000000")
            tapButton(activity, "Save")
            assertEquals(1, shownTexts(activity.window.decorView).count { it.text.toString() == "Please check this entry." })
            fill(activity, "City", "Amsterdam")
            tapButton(activity, "Save")
            awaitText(activity, "guest@shop.invalid")

            // The methods, each priced into the overview's total.
            press(activity, "Shipping method")
            press(activity, "Standard delivery")
            awaitText(activity, "Total: €\u00a094,91")
            press(activity, "Payment method")
            press(activity, "Cash on delivery")
            awaitText(activity, "Total: €\u00a096,41")

            tapButton(activity, "Place order")
            awaitText(activity, "Thank you")
            awaitText(activity, "Your cart is empty")
        }
    }

    /** The regular jeans in 32 added from their page, then the cart button and "Checkout". */
    private fun checkoutFromTheCart(server: StubApiServer): MainActivity {
        val activity = StandInApp.startApp(server, Intent(Intent.ACTION_VIEW, Uri.parse("hs://products/p2"))).get()
        tap(activity, "Done")
        addToBag(activity, "32")
        openCart(activity)
        press(activity, "Checkout")
        return activity
    }

    /** The topmost view that draws something at the screen's point [x], [y]. */
    private fun topmostAt(view: View, x: Int, y: Int): View? {
        val bounds = Rect()
        if (!view.isShown || !view.getGlobalVisibleRect(bounds) || !bounds.contains(x, y)) return null
        if (view !is ViewGroup) return view
        (view.childCount - 1 downTo 0).forEach { i -> topmostAt(view.getChildAt(i), x, y)?.let { return it } }
        return if (view.background != null) view else null
    }

    @Test
    fun aGuestsCompletionOffersAnAccountThatTakesTheCheckoutsDetails() {
        StubApiServer.start(0, dataWithCheckout("native")).use { server ->
            val activity = checkoutFromTheCart(server)
            press(activity, "Addresses")
            listOf("Email" to "bea@shop.invalid", "First name" to "Bea", "Last name" to "Jansen", "Street" to "Damrak", "House number" to "5",
                "Postal code" to "1012 LG", "City" to "Amsterdam", "Phone number" to "0200000000").forEach { (hint, text) -> fill(activity, hint, text) }
            tapButton(activity, "Save")
            press(activity, "Shipping method")
            press(activity, "Standard delivery")
            press(activity, "Payment method")
            press(activity, "Cash on delivery")
            tapButton(activity, "Place order")

            // The form comes filled in from the checkout; the new account gets its address.
            // The slide-over takes one request a second, as a user's taps come.
            Thread.sleep(1000)
            tapButton(activity, "Create an account with these details")
            awaitText(activity, "Jansen")
            fill(activity, "Password", "longenough1")
            tapButton(activity, "Create account")
            awaitText(activity, "Hello bea@shop.invalid")
            assertFalse(shownTexts(activity.window.decorView).any { it.text.toString() == "Or create a new account" })
            tap(activity, "Personal details")
            awaitText(activity, "Damrak")
        }
    }
}
