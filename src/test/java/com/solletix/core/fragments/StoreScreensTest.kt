package com.solletix.core.fragments

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.model.LatLng
import com.solletix.core.AccountTestSteps.fill
import com.solletix.core.R
import com.solletix.core.ShopTestSteps.press
import com.solletix.core.StandInApp
import com.solletix.core.StandInApp.awaitText
import com.solletix.core.StandInApp.shownTexts
import com.solletix.core.StandInApp.tap
import com.solletix.core.StoreTestSteps.search
import com.solletix.core.StoreTestSteps.touchStore
import com.solletix.core.activities.MainActivity
import com.solletix.core.views.CustomerCardView
import com.solletix.core.views.StoreLocatorMapView
import com.solletix.stubs.server.StubApiServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The store locator, store availability and the store hub from the app's start, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class StoreScreensTest {

    private fun texts(activity: MainActivity) = shownTexts(activity.window.decorView).map { it.text.toString() }

    @Test
    fun storeFoundByNameOpensItsDetail() {
        StubApiServer.start().use { server ->
            val activity = StandInApp.startApp(server).get()
            tap(activity, "Done")
            tap(activity, "Stores")
            awaitText(activity, "Stand-in Berlin")
            search(activity, R.id.store_search_text, "Utrecht")
            awaitText(activity, "1 results for “Utrecht”")
            touchStore(activity, "Stand-in Utrecht")
            // The detail: name, address, contact and the opening times of each day.
            awaitText(activity, "maandag  09:00 – 17:30")
            val detail = texts(activity).joinToString(" | ")
            assertTrue(detail, detail.contains("3511 AX Utrecht") && detail.contains("+31 30 000 0000"))
            assertTrue(detail, detail.contains("woensdag  09:00 – 12:00, 13:00 – 17:30"))
            assertFalse(texts(activity).contains("Stand-in Berlin"))
        }
    }

    @Test
    fun locationAllowedOnThePopoverListsTheNearbyStoresWithTheirDistances() {
        StubApiServer.start().use { server ->
            val activity = StandInApp.startApp(server).get()
            tap(activity, "Done")
            // The device's fix, near the Amsterdam store, which the fused location's stand-in reads.
            shadowOf(activity.getSystemService(LocationManager::class.java))
                .simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 52.36; longitude = 4.8852 })
            tap(activity, "Stores")
            // The popover, shown once, asks for the location; "Yes" asks the system for the permission.
            awaitText(activity, "Show the stores near you? The app then asks for your location.")
            tap(activity, "Yes")
            assertFalse(texts(activity).contains("Yes"))
            val request = shadowOf(activity).lastRequestedPermission
            assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION), request.requestedPermissions.toList())
            shadowOf(activity.application).grantPermissions(*request.requestedPermissions)
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED))
            // The stores within the storefront's 25 km, each with its distance and whether it is open
            // now; Utrecht, 34 km away, is left out of them but stays under all stores.
            awaitText(activity, "Stores nearby")
            awaitText(activity, "All stores")
            val nearby = texts(activity).dropWhile { it != "Stores nearby" }.takeWhile { it != "All stores" }
            assertEquals(listOf("Stand-in Amsterdam", "1.53 km"), nearby.filter { it.startsWith("Stand-in") || it.endsWith(" km") })
            assertEquals(1, nearby.count { it == "Open" || it == "Closed" })
            activity.findViewById<RecyclerView>(R.id.store_list).scrollBy(0, 10_000)
            awaitText(activity, "Stand-in Utrecht")
        }
    }

    @Test
    fun mapShowsTheStoresAsMarkersAndASearchWithoutResultsSaysSo() {
        StubApiServer.start().use { server ->
            val activity = StandInApp.startApp(server).get()
            tap(activity, "Done")
            tap(activity, "Stores")
            awaitText(activity, "Stand-in Berlin")
            press(activity, "Map")
            // The map in place of the list, a marker for each store at its coordinates (Play
            // services, which would draw the map, are missing here).
            val map = activity.findViewById<StoreLocatorMapView>(R.id.store_map)
            assertTrue(map.isShown)
            assertFalse(activity.findViewById<View>(R.id.store_list).isShown)
            assertEquals(listOf("Stand-in Amsterdam" to LatLng(52.3731, 4.8922), "Stand-in Utrecht" to LatLng(52.0907, 5.1214), "Stand-in Berlin" to LatLng(52.503, 13.332)),
                map.markers.map { it.title to it.position })
            search(activity, R.id.store_search_text, "Paris")
            awaitText(activity, "No stores found for “Paris”")
            assertTrue(map.markers.isEmpty())
            press(activity, "List")
            assertTrue(activity.findViewById<View>(R.id.store_list).isShown)
        }
    }

    @Test
    fun productsAvailabilityPerStoreAsksItsSizeFirst() {
        StubApiServer.start().use { server ->
            val activity = StandInApp.startApp(server, Intent(Intent.ACTION_VIEW, Uri.parse("hs://products/p1"))).get()
            tap(activity, "Done")
            press(activity, "More info")
            press(activity, "Availability in stores")
            // Without a size the stock can't be told: the size sheet shows first.
            awaitText(activity, "Choose your size to see its stock in the stores.")
            press(activity, "30")
            awaitText(activity, "Size: 30")
            val stock = texts(activity).dropWhile { it != "Size: 30" }
            assertEquals(listOf("Stand-in Amsterdam", "Only 2 left", "Stand-in Utrecht", "Out of stock", "Stand-in Berlin", "In stock"),
                stock.filter { it.startsWith("Stand-in") || it.contains("stock") || it.contains("left") })
        }
    }

    @Test
    fun storeHubFirstSeenAsGuestShowsTheMembersStoreCardOrdersAndVouchersAfterSignIn() {
        StubApiServer.start().use { server ->
            val activity = StandInApp.startApp(server).get()
            tap(activity, "Done")
            // As a guest the hub has no store of its own; it follows the account that signs in.
            tap(activity, "My store")
            awaitText(activity, "No orders are waiting for you.")
            tap(activity, "Account")
            tap(activity, "Sign in")
            fill(activity, "Email", "anna@shop.invalid")
            fill(activity, "Password", "secret123")
            tap(activity, "Sign in")
            awaitText(activity, "Hello anna@shop.invalid")
            tap(activity, "My store")
            // The store of the member's pickup order, the member card, the orders and the voucher.
            awaitText(activity, "Stand-in Amsterdam")
            awaitText(activity, "Member card · Gold")
            awaitText(activity, "Order o1 · shipped")
            awaitText(activity, "10 euro off")
            press(activity, "Show my code")
            awaitText(activity, "2900001234567")
            assertNotNull(activity.findViewById<ImageView>(R.id.store_hub_qr_code).drawable)
            // Back on the hub, whose view is made anew, the card draws its barcode again.
            (activity.findViewById<View>(R.id.store_hub_qr_code).parent as View).findViewById<View>(R.id.back_button).performClick()
            var card: View = awaitText(activity, "Member card · Gold")
            while (card !is CustomerCardView) card = card.parent as View
            StandInApp.idle()
            assertNotNull(card.findViewById<ImageView>(R.id.loyalty_card_bar_code_image).drawable)
        }
    }

    @Test
    fun storeLocatorLinkOpensTheStoresTab() {
        StubApiServer.start().use { server ->
            val controller = StandInApp.startApp(server)
            val activity = controller.get()
            tap(activity, "Done")
            awaitText(activity, "New in")
            controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("hs://storelocator")))
            awaitText(activity, "Stand-in Berlin")
            assertFalse(texts(activity).contains("New in"))
        }
    }
}
