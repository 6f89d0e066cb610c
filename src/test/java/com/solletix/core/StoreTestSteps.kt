package com.solletix.core

import android.app.Activity
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.drawerlayout.widget.DrawerLayout
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.solletix.core.ShopTestSteps.press
import com.solletix.core.views.StoreItemView
import com.solletix.stubs.server.StubApiServer
import org.robolectric.shadows.ShadowDialog
import java.nio.file.Files
import java.nio.file.Path

/** Steps of the store, cart and checkout screens' tests, after [StandInApp]'s start and taps. */
object StoreTestSteps {

    /** The stand-in's data with the storefronts' checkout method set to [checkout] ("native", "web"). */
    fun dataWithCheckout(checkout: String): JsonObject {
        val data = JsonParser.parseString(Files.readString(Path.of(StubApiServer.DEFAULT_DATA))).asJsonObject
        data.getAsJsonArray("storefronts").forEach { it.asJsonObject.getAsJsonObject("configuration").addProperty("checkout", checkout) }
        return data
    }

    /** On a product page: chooses the size [size] and taps "Add to bag". */
    fun addToBag(activity: Activity, size: String) {
        press(activity, "Size")
        press(activity, size)
        press(activity, "Add to bag")
    }

    /**
     * Taps the screen's cart button, which asks MainActivity to open the cart drawer. The drawer
     * slides open as it draws, which Robolectric doesn't do: the test plays its frames.
     */
    fun openCart(activity: Activity) {
        val button = StandInApp.views(activity.window.decorView).single { it.isShown && it.id == R.id.cart_open_cart_button }
        check(button.width > 0) { "The cart button has no width" }
        button.performClick()
        val drawer = activity.findViewById<DrawerLayout>(R.id.drawer_layout)
        val deadline = System.currentTimeMillis() + 15_000
        while (!drawer.isDrawerOpen(Gravity.END)) {
            check(System.currentTimeMillis() < deadline) { "The cart drawer did not open" }
            drawer.computeScroll()
            StandInApp.idle(20)
        }
        StandInApp.idle()
    }

    /** Picks [text] from the list of the dialog on top. */
    fun choose(text: String) {
        val list = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        val position = (0 until list.adapter.count).first { list.adapter.getItem(it).toString() == text }
        list.performItemClick(list.getChildAt(position), position, list.adapter.getItemId(position))
        StandInApp.idle()
    }

    /** Taps the store row showing [name] as a finger does: the row counts a touch down and up as a tap. */
    fun touchStore(activity: Activity, name: String) {
        var view: View = StandInApp.awaitText(activity, name)
        while (view !is StoreItemView) view = view.parent as View
        for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1f, 1f, 0))
        }
        StandInApp.idle()
    }

    /** Types [query] into the shown search field [fieldId] and sends it. */
    fun search(activity: Activity, fieldId: Int, query: String) {
        val field = activity.findViewById<EditText>(fieldId)
        field.setText(query)
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        StandInApp.idle()
    }
}
