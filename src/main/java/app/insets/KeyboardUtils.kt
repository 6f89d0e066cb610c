/*
 * Hides, shows and checks the soft keyboard using root window insets and the input method service,
 * and offers helpers that start from a React activity's decor view. Visibility comes from the IME
 * inset type, so hideKeyboard returns early and runs its callback when no keyboard is showing.
 * Otherwise it hides the IME through the window insets controller, or through the focused view's
 * window token. In the token case the callback waits for a one-shot insets animation callback.
 */
package app.insets

import android.content.Context
import android.view.View
import android.view.WindowInsets
import android.view.inputmethod.InputMethodManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat
import com.facebook.react.uimanager.ThemedReactContext

object KeyboardUtils {

    fun hideKeyboard(view: View, callback: (() -> Unit)?) {
        // Callers still get their callback when the keyboard is already hidden.
        if (!isImeVisible(view)) {
            callback?.invoke()
            return
        }

        val context = view.context
        val imManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager

        // Without a focused view there is no window token to hide from. The insets controller
        // hides the IME directly and the callback runs at once, not after the animation.
        val currentFocus = view.rootView.findFocus()
        if (currentFocus == null) {
            view.windowInsetsController?.hide(WindowInsets.Type.ime())
            callback?.invoke()
            return
        }

        // The callback runs once the hide animation has ended
        if (callback != null) {
            ViewCompat.setWindowInsetsAnimationCallback(
                view,
                KeyboardHideCallback(view, callback)
            )
        }

        imManager?.hideSoftInputFromWindow(currentFocus.windowToken, 0)
    }

    fun hideKeyboardFromActivity(reactContext: ThemedReactContext) {
        reactContext.currentActivity
            ?.window?.decorView
            ?.rootView?.let { hideKeyboard(it, null) }
    }

    fun getImeHeight(view: View): Int {
        val insets = ViewCompat.getRootWindowInsets(view)
        // This is the bottom IME inset in pixels, or 0 when the view has no root insets, such as
        // before it is attached.
        return insets?.getInsets(WindowInsetsCompat.Type.ime())?.bottom ?: 0
    }

    fun isImeVisible(view: View): Boolean {
        val insets = ViewCompat.getRootWindowInsets(view) ?: return false
        return insets.isVisible(WindowInsetsCompat.Type.ime())
    }

    fun isKeyboardShownInActivity(reactContext: ThemedReactContext): Boolean {
        val view = reactContext.currentActivity
            ?.window?.decorView
            ?.rootView
            ?: return false
        return isImeVisible(view)
    }

    fun showKeyboard(view: View) {
        val context = view.context
        val imManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imManager?.showSoftInput(view, 1)
    }

    private class KeyboardHideCallback(
        private val view: View,
        private val function: () -> Unit,
    ) : WindowInsetsAnimationCompat.Callback(1) {
        override fun onProgress(
            insets: WindowInsetsCompat,
            runningAnimations: List<WindowInsetsAnimationCompat>,
        ): WindowInsetsCompat = insets

        /**
         * It unregisters itself first so that later insets animations on this view do not run the
         * callback again.
         */
        override fun onEnd(animation: WindowInsetsAnimationCompat) {
            ViewCompat.setWindowInsetsAnimationCallback(view, null)
            function()
        }
    }
}
