package com.solletix.core.fragments

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.EditText
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.zxing.BarcodeFormat
import com.google.zxing.oned.EAN13Writer
import com.google.gson.JsonParser
import com.solletix.core.AccountTestSteps.signIn
import com.solletix.core.R
import com.solletix.core.ShopTestSteps.press
import com.solletix.core.StandInApp
import com.solletix.core.StandInApp.awaitText
import com.solletix.core.StandInApp.shownTexts
import com.solletix.core.StandInApp.tap
import com.solletix.core.StandInApp.views
import com.solletix.core.activities.FullscreenGalleryActivity
import com.solletix.core.activities.MainActivity
import com.solletix.core.fragments.lookbooks.LookbookVideoFragment
import com.solletix.core.library.accounts.AccountManager
import com.solletix.core.library.api.ImageService
import com.solletix.core.library.barcodescanner.CameraWrapper
import com.solletix.core.library.wishlist.UserWishListDataController
import com.solletix.core.ui.IconButton
import com.solletix.core.viewmodels.ProductDetailViewModel
import com.solletix.core.viewmodels.ProductInfoViewModel
import com.solletix.core.viewmodels.helpers.ProductImageDrawableChange.ProductImageDrawable
import com.solletix.core.viewmodels.lookbooks.LookbookVideoProductItemViewModel
import com.solletix.core.views.CategoryRecommendationsListView
import com.solletix.core.views.gallery.GalleryView
import com.solletix.core.views.lookbooks.LookbookVideoProductItemView
import com.solletix.stubs.server.StubApiServer
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.nio.file.Files
import java.nio.file.Path

/** The shop's screens from the app's start, the user's way, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class ShopScreensTest {

    private fun texts(activity: MainActivity) = shownTexts(activity.window.decorView).map { it.text.toString() }

    /** The texts of the product list's own tiles (not of the recommendations row over it). */
    private fun listTexts(activity: MainActivity) = shownTexts(activity.findViewById(R.id.product_list)).map { it.text.toString() }

    private fun shownBefore(activity: MainActivity, first: String, second: String, shown: List<String> = listTexts(activity)): Boolean =
        shown.indexOf(first) in 0 until shown.indexOf(second)

    // Tall enough for Men's recommendations row and two rows of its list below it.
    @Test
    @Config(qualifiers = "w360dp-h1100dp")
    fun categoryFromTheMenuListsItsProductsThatSortAndFilter() {
        StubApiServer.start().use { server ->
            val activity = StandInApp.startApp(server).get()
            tap(activity, "Done")
            // The shop tab opens on the home wall, whose tile leads to its category.
            awaitText(activity, "New in")
            press(activity, "Men")
            awaitText(activity, "Oxford Shirt")
            assertTrue(shownBefore(activity, "Arc Slim Jeans", "Raw Denim Straight Jeans"))

            press(activity, "Filter")
            press(activity, "Price: high to low")
            StandInApp.idle()
            assertTrue(shownBefore(activity, "Raw Denim Straight Jeans", "Arc Slim Jeans"))
            press(activity, "white")
            StandInApp.idle()
            assertFalse(listTexts(activity).contains("Arc Slim Jeans"))
            awaitText(activity, "Oxford Shirt")
        }
    }

    @Test
    fun subcategoryOpensFromTheMenuAndFromTheSearchTabsTree() {
        StubApiServer.start().use { server ->
            val activity = StandInApp.startApp(server).get()
            tap(activity, "Done")
            // Men, which has subcategories, opens with them as its menu; Jeans lists only its products.
            press(activity, "Men")
            press(activity, "Jeans")
            awaitText(activity, "Raw Denim Straight Jeans")
            assertFalse(texts(activity).contains("Oxford Shirt"))

            // The search tab's tree opens Men to its subcategories; Shirts, a leaf, opens its list.
            press(activity, "Search")
            press(activity, "Men")
            press(activity, "Shirts")
            awaitText(activity, "Oxford Shirt")
            assertFalse(texts(activity).contains("Arc Slim Jeans"))
        }
    }

    @Test
    fun homeLinkOverAProductPageShowsTheHomeWallWithTheProductRecentlyViewed() {
        StubApiServer.start().use { server ->
            val controller = StandInApp.startApp(server)
            val activity = controller.get()
            tap(activity, "Done")
            awaitText(activity, "Recently viewed")
            controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("hs://products/p1")))
            awaitText(activity, "Add to bag")
            // A product page counts as viewed after two seconds on it.
            StandInApp.idle()
            controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("hs://home")))
            awaitText(activity, "New in")
            awaitText(activity, "Arc Slim Jeans")
            assertFalse(texts(activity).contains("Add to bag"))
        }
    }

    @Test
    // With native graphics, as AppLauncher starts the app: the avatar's stored picture, a file that
    // isn't there, decodes to nothing, as on a device.
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun homeWallOpensWithTheMembersPersonalHeader() {
        StubApiServer.start().use { server ->
            val activity = StandInApp.startApp(server).get()
            tap(activity, "Done")
            // A guest's header shows nothing above the first tile.
            awaitText(activity, "New in")
            assertFalse(texts(activity).any { it.startsWith("Hello") })
            signIn(activity)
            tap(activity, "Shop")
            // The member is greeted, with the avatar's initials, above the wall's tiles.
            awaitText(activity, "New in")
            assertTrue(shownBefore(activity, "A", "Hello anna@shop.invalid", texts(activity)))
            assertTrue(shownBefore(activity, "Hello anna@shop.invalid", "New in", texts(activity)))
        }
    }

    @Test
    fun searchShowsResultsOrTheRecentlyViewed() {
        StubApiServer.start().use { server ->
            val activity = StandInApp.startApp(server).get()
            tap(activity, "Done")
            press(activity, "Search")
            search(activity, "slim")
            press(activity, "Arc Slim Jeans")
            awaitText(activity, "Add to bag")

            press(activity, "Search")
            search(activity, "zzz")
            awaitText(activity, "Recently viewed")
            awaitText(activity, "Arc Slim Jeans")
        }
    }

    @Test
    fun backFromSearchResultsShowsTheTreeAndTheNextBackLeavesTheSearch() {
        StubApiServer.start().use { server ->
            val activity = StandInApp.startApp(server).get()
            tap(activity, "Done")
            press(activity, "Search")
            search(activity, "slim")
            awaitText(activity, "Arc Slim Jeans")
            activity.onBackPressed()
            StandInApp.idle()
            assertFalse(texts(activity).contains("Arc Slim Jeans"))
            // Back at the tree (the field still has focus), the search no longer takes Back.
            activity.onBackPressed()
            StandInApp.idle()
            assertTrue(activity.isFinishing || activity.findViewById<View>(R.id.search_text)?.isShown != true)
        }
    }

    @Test
    fun mensRecommendationsRowShowsTheRecommendersProductsAndOpensOne() {
        StubApiServer.start().use { server ->
            val activity = StandInApp.startApp(server).get()
            tap(activity, "Done")
            press(activity, "Men")
            // Men names the bestsellers recommender: its row, over Men's list, dearest first.
            awaitText(activity, "Bestsellers for you")
            awaitText(activity, "Raw Denim Straight Jeans")
            val row = views(activity.window.decorView).filterIsInstance<CategoryRecommendationsListView>().single()
            val names = shownTexts(row).map { it.text.toString() }
            assertTrue(names.indexOf("Raw Denim Straight Jeans") in 0 until names.indexOf("Arc Slim Jeans"))
            var card: View = shownTexts(row).first { it.text.toString() == "Raw Denim Straight Jeans" }
            while (!card.isClickable) card = card.parent as View
            card.performClick()
            StandInApp.idle()
            awaitText(activity, "Add to bag")
            awaitText(activity, "€\u00a0149,95")
        }
    }

    private fun search(activity: MainActivity, query: String) {
        val field = activity.findViewById<EditText>(R.id.search_text)
        field.setText(query)
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        StandInApp.idle()
    }

    // Tall enough for Men's recommendations row and two rows of its list below it.
    @Test
    @Config(qualifiers = "w360dp-h1100dp")
    fun productMarkedAsFavouriteIsListedInTheFavourites() {
        StubApiServer.start().use { server ->
            val controller = StandInApp.startApp(server)
            val activity = controller.get()
            tap(activity, "Done")
            press(activity, "Men")
            press(activity, "Oxford Shirt")
            awaitText(activity, "Add to bag")
            activity.findViewById<android.view.View>(R.id.detail_item_toggle_favorite_button).performClick()
            StandInApp.idle()

            controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("hs://favorites")))
            awaitText(activity, "Favourites")
            awaitText(activity, "Oxford Shirt")
            assertFalse(texts(activity).contains("Arc Slim Jeans"))

            // Signed in (the sign-in screen is the account tab's), the favourites are the
            // account's list on the server, and the heart stores there.
            StandInApp.await(StandInApp.get(AccountManager::class.java).login("anna@shop.invalid", "secret123"))
            controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("hs://products/p2")))
            awaitText(activity, "Arc Regular Jeans")
            activity.findViewById<android.view.View>(R.id.detail_item_toggle_favorite_button).performClick()
            StandInApp.idle()
            controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("hs://favorites")))
            awaitText(activity, "Raw Denim Straight Jeans")
            awaitText(activity, "Arc Regular Jeans")
            assertFalse(texts(activity).contains("Oxford Shirt"))
        }
    }

    @Test
    fun productPageShowsTheBrandsBuyButtonStateAndRelatedProducts() {
        StubApiServer.start().use { server ->
            val controller = StandInApp.startApp(server, Intent(Intent.ACTION_VIEW, Uri.parse("hs://products/p2")))
            val activity = controller.get()
            tap(activity, "Done")
            // The default state of the buy button; the size is chosen on its configuration button.
            assertTrue(awaitText(activity, "Add to bag").isEnabled)
            // A tap on an image starts the full-screen gallery for its result; the image seen last
            // there is the one the page's gallery shows on return.
            val gallery = activity.findViewById<GalleryView>(R.id.gallery).viewPager
            gallery.getChildAt(0).performClick()
            val started = shadowOf(activity).nextStartedActivityForResult
            assertEquals(FullscreenGalleryActivity::class.java.name, started.intent.component!!.className)
            val fullscreen = Robolectric.buildActivity(FullscreenGalleryActivity::class.java, started.intent).setup().get()
            (fullscreen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as GalleryView).viewPager.currentItem = 1
            fullscreen.finish()
            shadowOf(activity).receiveResult(started.intent, shadowOf(fullscreen).resultCode, shadowOf(fullscreen).resultIntent)
            assertEquals(1, gallery.currentItem)
            press(activity, "Size")
            press(activity, "32")
            awaitText(activity, "Size: 32")
            press(activity, "More info")
            awaitText(activity, "Related products")
            press(activity, "Raw Denim Straight Jeans")
            awaitText(activity, "€\u00a0149,95")

            // The brand's extension marks this product as coming soon: it can't be bought.
            controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("hs://products/p6")))
            awaitText(activity, "Denim Trucker Jacket")
            assertFalse(awaitText(activity, "Coming soon").isEnabled)
        }
    }

    @Test
    fun soldOutSizeRegistersABackInStockNotification() {
        val data = JsonParser.parseString(Files.readString(Path.of(StubApiServer.DEFAULT_DATA))).asJsonObject
        data.getAsJsonArray("storefronts")[0].asJsonObject.getAsJsonObject("configuration")
            .addProperty("feature_back_in_stock_notifications", true)
        StubApiServer.start(0, data).use { server ->
            val activity = StandInApp.startApp(server, Intent(Intent.ACTION_VIEW, Uri.parse("hs://products/p1"))).get()
            tap(activity, "Done")
            press(activity, "Size")
            press(activity, "32")
            press(activity, "Notify me")
            awaitText(activity, "Arc Slim Jeans\nSize: 32")
            // No e-mail and no push installation to tell: the backend refuses, the popover stays.
            activity.findViewById<android.view.View>(R.id.notify_me_popover_confirm).performClick()
            StandInApp.idle()
            val dialog = shownTexts(ShadowDialog.getLatestDialog().window!!.decorView)
            assertEquals("Notification failed", dialog.first().text.toString())
            dialog.single { it.text.toString() == "OK" }.performClick()
            assertTrue(server.backend().stockSubscriptions().isEmpty())

            activity.findViewById<EditText>(R.id.notify_me_popover_email).setText("bea@shop.invalid")
            activity.findViewById<android.view.View>(R.id.notify_me_popover_confirm).performClick()
            StandInApp.idle()
            val subscription = server.backend().stockSubscriptions().single()
            assertEquals("p1-32", subscription["product_id"].asString)
            assertEquals("bea@shop.invalid", subscription["email"].asString)
            assertNull(activity.findViewById(R.id.notify_me_popover_confirm))
        }
    }

    @Test
    fun lookbookLookAndVideoListTheirProducts() {
        StubApiServer.start().use { server ->
            val controller = StandInApp.startApp(server)
            val activity = controller.get()
            tap(activity, "Done")
            press(activity, "Lookbooks")
            press(activity, "Autumn Denim")
            press(activity, "Look 1")
            awaitText(activity, "Shop the look")
            awaitText(activity, "Arc Slim Jeans")
            press(activity, "Oxford Shirt")
            awaitText(activity, "Add to bag")

            // The video lookbook's drawer follows the player: at 5 s the next look's products.
            controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("hs://lookbooks/2")))
            awaitText(activity, "Denim in Motion")
            awaitText(activity, "Arc Regular Jeans")
            val video = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .flatMap { it.childFragmentManager.fragments }.filterIsInstance<LookbookVideoFragment>().single()
            video.player.seekTo(5_000)
            awaitText(activity, "Raw Denim Straight Jeans")
            assertFalse(texts(activity).contains("Arc Regular Jeans"))
        }
    }

    @Test
    fun homeWallStoryAndContentPageOpen() {
        StubApiServer.start().use { server ->
            val activity = StandInApp.startApp(server).get()
            tap(activity, "Done")
            press(activity, "Denim stories")
            awaitText(activity, "Made to last")
            press(activity, "Raw denim that ages with you")
            awaitText(activity, "Worn in")

            // The account tab lists the storefront's content pages; a tap opens one.
            tap(activity, "Account")
            press(activity, "FAQ")
            val webView = generateSequence(listOf(activity.window.decorView)) { views ->
                views.flatMap { (it as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).map(group::getChildAt) } ?: emptyList() }
                    .ifEmpty { null }
            }.flatten().filterIsInstance<WebView>().single { it.isShown }
            assertEquals("https://content.invalid/faq", shadowOf(webView).lastLoadedUrl)

            // A deep link tapped on the page opens in the app, and only there (not again through the system).
            val link = object : WebResourceRequest {
                override fun getUrl() = Uri.parse("hs://favorites")
                override fun isForMainFrame() = true
                override fun isRedirect() = false
                override fun hasGesture() = true
                override fun getMethod() = "GET"
                override fun getRequestHeaders() = emptyMap<String, String>()
            }
            assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, link))
            awaitText(activity, "Favourites")
            assertNull(shadowOf(activity).nextStartedActivity)
        }
    }

    @Test
    fun storyPageWithAVideoPlaysIt() {
        StubApiServer.start().use { server ->
            val activity = StandInApp.startApp(server).get()
            tap(activity, "Done")
            press(activity, "Denim stories")
            press(activity, "Raw denim that ages with you")
            press(activity, "Every fade tells a story")
            awaitText(activity, "On the move")
            // The page's video plays, muted, on its player; its actions turn the sound on and pause it.
            val story = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .flatMap { it.childFragmentManager.fragments }.filterIsInstance<BrandStoryFragment>().single()
            val player = story.fragmentViewModel.blockingFirst().get().currentPage().blockingFirst().videoState.blockingFirst().player!!
            assertEquals("https://video.invalid/pg3.mp4", player.currentMediaItem!!.localConfiguration!!.uri.toString())
            assertTrue(player.playWhenReady && player.volume == 0f)
            activity.findViewById<View>(R.id.video_actions_sound).performClick()
            activity.findViewById<View>(R.id.video_actions_play).performClick()
            assertTrue(!player.playWhenReady && player.volume == 1f)
        }
    }

    @Test
    fun barcodeTheCameraReadsOpensItsProduct() {
        StubApiServer.start().use { server ->
            val activity = StandInApp.startApp(server).get()
            tap(activity, "Done")
            press(activity, "Search")
            // The barcode button shows (with its icon) while the field is empty.
            val button = activity.findViewById<IconButton>(R.id.search_bar_barcode)
            assertTrue(button.isShown && button.width > 0)
            button.performClick()
            StandInApp.idle()
            awaitText(activity, "Scan barcode")

            // The display gives the camera's picture its surface; the scanner asks for the camera,
            // and the user allows it.
            val picture = views(activity.window.decorView).filterIsInstance<SurfaceView>().single()
            val surface = shadowOf(picture).fakeSurfaceHolder
            surface.callbacks.forEach { it.surfaceCreated(surface) }
            val request = shadowOf(activity).lastRequestedPermission
            assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())
            shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))

            // The camera (Robolectric's shadow camera) hands over a frame that shows the Oxford
            // Shirt's EAN-13 barcode.
            val camera = shadowOf(StandInApp.get(CameraWrapper::class.java).camera)
            assertTrue(camera.isPreviewing)
            camera.invokePreviewCallback(frameShowing("8712345678906"))
            awaitText(activity, "Oxford Shirt")
            awaitText(activity, "Add to bag")
        }
    }

    /** A 640x480 preview frame (NV21, the camera's default) with the EAN-13 [code] drawn in its middle. */
    private fun frameShowing(code: String): ByteArray {
        val width = 640
        val height = 480
        val bars = EAN13Writer().encode(code, BarcodeFormat.EAN_13, 400, 160)
        val left = (width - bars.width) / 2
        val top = (height - bars.height) / 2
        val frame = ByteArray(width * height * 3 / 2) { 128.toByte() }
        for (y in 0 until height) for (x in 0 until width) {
            val bar = x - left in 0 until bars.width && y - top in 0 until bars.height && bars[x - left, y - top]
            frame[y * width + x] = if (bar) 0 else 255.toByte()
        }
        return frame
    }

    @Test
    fun homeWallPreviewLinkShowsThatWallOrTheErrorOfAnUnknownOne() {
        StubApiServer.start().use { server ->
            val controller = StandInApp.startApp(server)
            val activity = controller.get()
            tap(activity, "Done")
            awaitText(activity, "New in")
            controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("hs://homewalls/winter")))
            awaitText(activity, "Warm denim for cold days")
            assertFalse(texts(activity).contains("New in"))
            // An unknown wall: the loading screen's error, as for an unknown product.
            controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("hs://homewalls/nope")))
            StandInApp.idle()
            val dialog = shownTexts(ShadowDialog.getLatestDialog().window!!.decorView).map { it.text.toString() }
            assertTrue(dialog.toString(), dialog.contains("This page could not be loaded."))
        }
    }

    @Test
    fun homeWallShorterThanTheScreenStaysInPlaceWhenScrolledDown() {
        StubApiServer.start().use { server ->
            val controller = StandInApp.startApp(server)
            val activity = controller.get()
            tap(activity, "Done")
            controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("hs://homewalls/winter")))
            var wall: View = awaitText(activity, "Warm denim for cold days")
            while (wall !is RecyclerView) wall = wall.parent as View
            val top = wall.getChildAt(0).top
            wall.scrollBy(0, 200)
            StandInApp.idle()
            assertEquals(top, wall.getChildAt(0).top)
        }
    }

    /** Every fragment under [fragments], child fragments included. */
    private fun allFragments(fragments: List<Fragment>): List<Fragment> =
        fragments.flatMap { listOf(it) + allFragments(it.childFragmentManager.fragments) }

    // Short enough for the product's description page to scroll.
    @Test
    @Config(qualifiers = "w360dp-h400dp")
    fun productPageScrollRequestThatChangesNoHeightLeavesThePageToTheUsersScrolling() {
        StubApiServer.start().use { server ->
            val activity = StandInApp.startApp(server, Intent(Intent.ACTION_VIEW, Uri.parse("hs://products/p1"))).get()
            tap(activity, "Done")
            awaitText(activity, "Add to bag")
            press(activity, "More info")
            awaitText(activity, "Related products")
            StandInApp.idle()
            val scroll = views(activity.window.decorView).filterIsInstance<ScrollView>()
                .single { it.id == R.id.detail_item_scroll_view && it.isShown }
            // The description stack asks for a scroll while the page keeps its state (and height).
            val detail = allFragments(activity.supportFragmentManager.fragments).filterIsInstance<ProductDetailFragment>().single()
            val page = detail.fragmentViewModel.blockingFirst().get() as ProductDetailViewModel
            page.currentItemViewModel!!.descriptionStackViewModel.requestScroll(0)
            StandInApp.idle()
            // At the next frame (here the user's first scroll) the page moves where it was asked to;
            // from then on it stays where the user leaves it.
            scroll.scrollBy(0, 50)
            StandInApp.idle()
            val before = scroll.scrollY
            scroll.scrollBy(0, if (before > 100) -100 else 100)
            val scrolled = scroll.scrollY
            assertTrue(scrolled != before)
            StandInApp.idle(1000)
            assertEquals(scrolled, scroll.scrollY)
        }
    }

    @Test
    fun lookbookVideoCardBoundAgainToAnImageAtHandShowsTheProduct() {
        StubApiServer.start().use { server ->
            val controller = StandInApp.startApp(server)
            val activity = controller.get()
            tap(activity, "Done")
            controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("hs://lookbooks/2")))
            awaitText(activity, "Arc Regular Jeans")
            val card = views(activity.window.decorView).filterIsInstance<LookbookVideoProductItemView>().first()
            fun cardViewModel(image: Observable<ProductImageDrawable>) = object : LookbookVideoProductItemViewModel(activity,
                StandInApp.get(ImageService::class.java), Schedulers.trampoline(), StandInApp.get(ProductInfoViewModel.Factory::class.java),
                StandInApp.get(UserWishListDataController::class.java), Observable.never()) {
                override fun getImage() = image
            }
            card.bindViewModel(cardViewModel(Observable.just(ProductImageDrawable.loaded(null)))).dispose()
            StandInApp.idle(1000)
            // Reused for a product whose image is at hand: loading, then loaded, within one frame.
            card.bindViewModel(cardViewModel(Observable.just(ProductImageDrawable.loading(null), ProductImageDrawable.loaded(null))))
            StandInApp.idle(1000)
            assertEquals(1f, card.productItemLoadedLayout.alpha)
            assertEquals(0f, card.productItemLoadingLayout.alpha)
        }
    }

    // Tall enough for Men's recommendations row and two rows of its list below it.
    @Test
    @Config(qualifiers = "w360dp-h1100dp")
    fun productTileReusedForAProductWithoutALowestPriceShowsWhatAFreshTileShows() {
        val data = JsonParser.parseString(Files.readString(Path.of(StubApiServer.DEFAULT_DATA))).asJsonObject
        val straight = data.getAsJsonArray("products")[2].asJsonObject
        straight.add("custom_attributes", JsonParser.parseString("""[{"id": "last_lowest_price", "name": "Lowest price", "value": "159.95"}]"""))
        StubApiServer.start(0, data).use { server ->
            val activity = StandInApp.startApp(server).get()
            tap(activity, "Done")
            press(activity, "Men")
            fun tile(name: String): View {
                var tile: View = shownTexts(activity.findViewById(R.id.product_list)).first { it.text.toString() == name }
                while (tile.parent !is RecyclerView) tile = tile.parent as View
                return tile
            }
            awaitText(activity, "Oxford Shirt")
            val straightTile = tile("Raw Denim Straight Jeans")
            val fresh = shownTexts(tile("Arc Slim Jeans")).map { it.text.toString() }
            // Sorted by price, the slim jeans are shown on the tile that the straight jeans, with
            // their lowest price, had.
            press(activity, "Filter")
            press(activity, "Price: low to high")
            StandInApp.idle()
            assertEquals(straightTile, tile("Arc Slim Jeans"))
            assertEquals(fresh, shownTexts(straightTile).map { it.text.toString() })
        }
    }
}
