package com.solletix.core

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import com.google.gson.JsonParser
import com.solletix.stubs.aldabex.StubAldabexServer
import com.solletix.stubs.server.StubApiServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app as its users meet it, under Robolectric (the app's host here): the stand-in
 * backend and the device-signal SDK's stand-in on free ports, the app pointed at the backend through
 * the UI-test preferences, MainActivity launched, the storefront picked on the first start (the
 * picker's row named by -Dapp.storefront, else the one it suggests), and the main screen saved as a
 * PNG (-Dapp.png, default target/app-screen.png) with the texts it shows and the events the SDK's
 * stand-in received printed. -Dapp.link opens a deep link instead
 * (e.g. hs://products/p1). Not a test (surefire's default includes leave it out); run it with
 *   mvn -B test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppLauncher {

    @Test
    fun launch() = StubAldabexServer.start().use { sdk ->
        StandInApp.onWifi()
        StubApiServer.start().use { server ->
            val link = System.getProperty("app.link")?.let { Intent(Intent.ACTION_VIEW, Uri.parse(it)) }
            val app = StandInApp.startApp(server, link)
            val activity = app.get()
            System.getProperty("app.storefront")?.let { StandInApp.tap(activity, it) }
            StandInApp.tap(activity, "Done")
            StandInApp.idle(5000)
            // The user leaves the app for a moment and comes back: the behaviour-telemetry engine
            // starts with the activity shown (the device-signal SDK started while it was).
            app.pause().resume()
            StandInApp.idle(5000)

            val screen = activity.window.decorView
            val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
            screen.draw(Canvas(bitmap))
            val png = File(System.getProperty("app.png", "target/app-screen.png"))
            png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screen saved to ${png.absolutePath}; it shows:")
            StandInApp.shownTexts(screen).filter { it.text.isNotBlank() }.forEach { println("  " + it.text) }
            val events = sdk.events().map { it.getAsJsonObject("body") }
            println("The device-signal SDK's stand-in received: " + events.groupingBy { it.get("type").asString }.eachCount())
            // ForegroundTracker's callback sends each of the behaviour-telemetry engine's segments as an error event.
            println("of them the engine's segments: " + events.map { it.getAsJsonObject("data").get("msg")?.asString.orEmpty() }
                .filter { it.contains("\"seg_name\"") }.map { JsonParser.parseString(it).asJsonObject.get("seg_name").asString })
        }
    }
}
