/*
 * Reads screen size, orientation and the top and bottom system-bar insets for the current React
 * activity or context. The inset lookup merges status bars, navigation bars and the display cutout
 * into one value. A missing activity, decor view or root insets falls back to zero top and bottom.
 */
package app.insets

import android.content.res.Configuration
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import com.facebook.react.bridge.ReactContext

object ScreenUtils {

    private fun readSystemBarsInsets(view: View): VerticalInsets? {
        val windowInsets = view.rootWindowInsets ?: return null
        // Merged types give the largest extent on each side, so a cutout taller than the status
        // bar sets the top value.
        val types = WindowInsets.Type.statusBars() or
            WindowInsets.Type.navigationBars() or
            WindowInsets.Type.displayCutout()

        val insets = windowInsets.getInsets(types)

        if (insets == null) {
            return null
        }
        return VerticalInsets(top = insets.top, bottom = insets.bottom)
    }

    fun getSafeAreaInsets(reactContext: ReactContext): VerticalInsets {
        val view = reactContext.currentActivity?.window?.decorView ?: return VerticalInsets(0, 0)
        return readSystemBarsInsets(view) ?: VerticalInsets(top = 0, bottom = 0)
    }

    fun getScreenHeight(reactContext: ReactContext): Int {
        val wm = reactContext.getSystemService(WindowManager::class.java)
        val metrics = wm.currentWindowMetrics
        return metrics.bounds.height()
    }

    fun getScreenHeightPixels(reactContext: ReactContext): Int {
        return reactContext.resources.displayMetrics.heightPixels
    }

    fun getScreenWidth(reactContext: ReactContext): Int {
        return reactContext.resources.displayMetrics.widthPixels
    }

    fun isPortraitPhone(reactContext: ReactContext): Boolean {
        val configuration = reactContext.resources.configuration
        // A device 411 dp wide held upright gives true, and the same device in landscape gives
        // false.
        return configuration.orientation == Configuration.ORIENTATION_PORTRAIT &&
            configuration.smallestScreenWidthDp < 600
    }
}
