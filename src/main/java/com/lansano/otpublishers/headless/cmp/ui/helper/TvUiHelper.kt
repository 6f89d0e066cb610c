package com.lansano.otpublishers.headless.cmp.ui.helper

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.lansano.otpublishers.headless.Internal.Helper.RtlHelper
import com.lansano.otpublishers.headless.cmp.ui.ColorUtils
import com.lansano.otpublishers.headless.cmp.ui.uiproperty.ButtonProperty
import java.util.Locale

/** D-pad keys, focus colours and windows of the TV consent screens. */
object TvUiHelper {
    /** The TV sheets open from the start edge when the locale reads right to left. */
    @JvmStatic
    val isRtl: Boolean
        get() = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL

    /**
     * The key as the TV screens act on it: 21 select and 23 back (on release), 22 right, 24 left,
     * 25 up and 26 down (on press); 0 for anything else.
     */
    @JvmStatic
    fun mapKeyToDirection(keyCode: Int, event: KeyEvent): Int = when (event.action) {
        KeyEvent.ACTION_UP -> when (keyCode) {
            KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_ENTER -> 21
            KeyEvent.KEYCODE_BACK -> 23
            else -> 0
        }
        KeyEvent.ACTION_DOWN -> when (keyCode) {
            KeyEvent.KEYCODE_DPAD_RIGHT -> 22
            KeyEvent.KEYCODE_DPAD_LEFT -> 24
            KeyEvent.KEYCODE_DPAD_UP -> 25
            KeyEvent.KEYCODE_DPAD_DOWN -> 26
            else -> 0
        }
        else -> 0
    }

    /** Button colours, focused or not, from the button property (white on grey, black on white without one). */
    @JvmStatic
    fun applyButtonStyle(focused: Boolean, button: Button, property: ButtonProperty?) {
        button.setBackgroundColor(ColorUtils.parseColorOrDefault(if (focused) Color.WHITE else Color.DKGRAY,
            if (focused) property?.focusedBackgroundColor else property?.backgroundColor))
        button.setTextColor(ColorUtils.parseColorOrDefault(if (focused) Color.BLACK else Color.WHITE,
            if (focused) property?.focusedTextColor else property?.textColor))
    }

    /** Styles the button now and again whenever it gains or loses focus. */
    @JvmStatic
    fun styleOnFocus(button: Button, property: ButtonProperty?) {
        applyButtonStyle(button.hasFocus(), button, property)
        button.setOnFocusChangeListener { _, hasFocus -> applyButtonStyle(hasFocus, button, property) }
    }

    /** The back icon takes the focused button colours, or the text colour on no background. */
    @JvmStatic
    fun applyBackIconStyle(focused: Boolean, property: ButtonProperty, icon: ImageButton, textColor: String?) {
        icon.setBackgroundColor(if (focused) ColorUtils.parseColorOrDefault(Color.WHITE, property.focusedBackgroundColor) else Color.TRANSPARENT)
        icon.setColorFilter(ColorUtils.parseColorOrDefault(Color.GRAY, if (focused) property.focusedTextColor else textColor))
    }

    /** Keeps the screen behind a TV sheet visible, dimmed. */
    @JvmStatic
    fun configureWindow(window: Window) {
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        window.setDimAmount(0.5f)
    }

    /** A colour with its leading "#", which Color.parseColor needs. */
    @JvmStatic
    fun normalizeColor(color: String): String = if (color.startsWith("#")) color else "#$color"

    /** Lays the view out in the direction of the host's configuration. */
    @JvmStatic
    fun prepareView(view: View, activity: FragmentActivity?) {
        if (activity != null) view.layoutDirection = RtlHelper.getDirection(activity)
    }

    @JvmStatic
    fun setText(context: Context, view: TextView, text: String, direction: Int) {
        view.text = text
        view.textDirection = if (direction == View.LAYOUT_DIRECTION_RTL) View.TEXT_DIRECTION_RTL else View.TEXT_DIRECTION_LTR
    }
}
