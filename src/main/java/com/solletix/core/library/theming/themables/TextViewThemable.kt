package com.solletix.core.library.theming.themables

import android.graphics.Paint
import android.graphics.Typeface
import android.util.TypedValue
import android.widget.TextView
import com.solletix.core.library.util.StatefulColor
import com.solletix.core.views.util.ViewUtils

/**
 * Themes a text view: text color by state, typeface, size, casing and spacing.
 */
open class TextViewThemable<V : TextView>(view: V) : ViewThemable<V>(view) {

    override fun setForegroundColorInternal(color: StatefulColor) {
        view.setTextColor(color.toColorStateList())
    }

    override fun setTypeface(tf: Typeface, style: Int) {
        view.setTypeface(tf, style)
    }

    override fun setTextSize(size: Float) {
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
    }

    /** Scales the text size the view has now, e.g. 0.9 for a tenth smaller. */
    fun setTextSizeMult(mult: Float) {
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, view.textSize * mult)
    }

    override fun setTextShadow(color: Int, dx: Float, dy: Float, radius: Float) {
        view.setShadowLayer(radius, dx, dy, color)
    }

    override fun setAllCaps(allCaps: Boolean) {
        view.isAllCaps = allCaps
    }

    override fun setAllLowerCase(allLower: Boolean) {
        if (allLower) view.text = view.text.toString().lowercase()
    }

    override fun setStrikethrough(strikethrough: Boolean) {
        view.paintFlags = if (strikethrough) view.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        else view.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
    }

    override fun setUnderline(underline: Boolean) {
        view.paintFlags = if (underline) view.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        else view.paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
    }

    override fun setLineSpacing(add: Float, mult: Float) {
        view.setLineSpacing(ViewUtils.dpToPxF(add), mult)
    }

    override fun setLetterSpacing(addEms: Float) {
        view.letterSpacing = addEms
    }

    override fun setMinLines(lines: Int) {
        view.minLines = lines
    }

    override fun setMaxLines(lines: Int) {
        view.maxLines = lines
    }

    override fun setLines(lines: Int) {
        view.setLines(lines)
    }

    override fun setTextAlign(gravity: Int) {
        view.gravity = gravity
    }

    fun setGravity(gravity: Int) {
        view.gravity = gravity
    }
}
