package com.solletix.core.library.theming.themables

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import org.florescu.android.rangeseekbar.RangeSeekBar

/**
 * Themes the price [RangeSeekBar]. The library keeps its colors and thumb images in private fields
 * that it sets only from XML attributes, so they are written here through reflection.
 */
open class RangeSeekBarThemable(view: RangeSeekBar<*>) : ViewThemable<RangeSeekBar<*>>(view) {

    /** The bar outside the selected range in [defaultColor], inside it in [activeColor]. */
    fun setBarColors(defaultColor: Int, activeColor: Int) {
        setField("mDefaultColor", defaultColor)
        setField("mActiveColor", activeColor)
        view.invalidate()
    }

    /** Thumbs tinted with the colors for the normal, pressed and disabled states. */
    fun setThumbColor(colors: ColorStateList) {
        tintThumb("thumbImage", colors.getColorForState(intArrayOf(android.R.attr.state_enabled), colors.defaultColor))
        tintThumb("thumbPressedImage", colors.getColorForState(intArrayOf(android.R.attr.state_enabled, android.R.attr.state_pressed), colors.defaultColor))
        tintThumb("thumbDisabledImage", colors.getColorForState(intArrayOf(-android.R.attr.state_enabled), colors.defaultColor))
        view.invalidate()
    }

    private fun tintThumb(fieldName: String, color: Int) {
        val source = getField(fieldName) as? Bitmap ?: return
        val tinted = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
        val paint = Paint().apply { colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN) }
        Canvas(tinted).drawBitmap(source, 0f, 0f, paint)
        setField(fieldName, tinted)
    }

    private fun getField(name: String): Any? =
        RangeSeekBar::class.java.getDeclaredField(name).apply { isAccessible = true }.get(view)

    private fun setField(name: String, value: Any) {
        RangeSeekBar::class.java.getDeclaredField(name).apply { isAccessible = true }.set(view, value)
    }
}
