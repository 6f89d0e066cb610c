package com.solletix.core.library.theming.themables

import android.content.res.ColorStateList
import android.graphics.Paint
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.ImageViewCompat
import com.solletix.core.library.theming.BackgroundDrawable
import com.solletix.core.library.util.StatefulColor
import com.solletix.core.ui.IconButton
import com.solletix.core.views.util.ViewUtils

/**
 * Themes a button laid out as an icon beside a label ([IconButton], and the filter button's row):
 * the foreground color reaches the label and, unless icon tinting is off, the icon; the icon can be
 * put before or after the label with a gap between them. Further labels are secondary text.
 */
open class IconButtonThemable(view: LinearLayout) : ViewThemable<LinearLayout>(view) {

    private var iconTintingEnabled = true

    init {
        applyStatefulBackgroundToBackgroundDrawable()
    }

    private val iconView: ImageView?
        get() = (view as? IconButton)?.iconView ?: children().filterIsInstance<ImageView>().firstOrNull()

    private val textView: TextView?
        get() = (view as? IconButton)?.textView ?: children().filterIsInstance<TextView>().firstOrNull()

    private fun children(): List<View> = (0 until view.childCount).map { view.getChildAt(it) }

    override fun setForegroundColorInternal(color: StatefulColor) {
        textView?.setTextColor(color.toColorStateList())
        if (iconTintingEnabled) {
            iconView?.let { ImageViewCompat.setImageTintList(it, color.toColorStateList()) }
        }
    }

    /** Whether the foreground color tints the icon; off keeps the icon's own colors. */
    fun setIconTintintgEnabled(enabled: Boolean) {
        iconTintingEnabled = enabled
        if (!enabled) iconView?.let { ImageViewCompat.setImageTintList(it, null) }
    }

    /** The background color for each state of the button. */
    fun setBackgroundColors(colors: StatefulColor) {
        setBackgroundColor(colors)
    }

    /** 0 puts the icon before the label, any other value after it. */
    fun setIconPosition(position: Int) {
        val icon = iconView ?: return
        val text = textView ?: return
        val iconIndex = view.indexOfChild(icon)
        val textIndex = view.indexOfChild(text)
        if ((position == 0) != (iconIndex < textIndex)) {
            view.removeView(icon)
            view.addView(icon, if (position == 0) view.indexOfChild(text) else view.indexOfChild(text) + 1)
        }
    }

    /** The gap between the icon and the label. */
    fun setItemSpacingDp(spacingDp: Int) {
        val spacing = ViewUtils.dpToPx(spacingDp.toFloat())
        val visible = children().filter { it.visibility != View.GONE }
        children().forEachIndexed { _, child ->
            val params = child.layoutParams as? ViewGroup.MarginLayoutParams ?: return@forEachIndexed
            params.marginStart = if (visible.indexOf(child) > 0) spacing else 0
            child.layoutParams = params
        }
    }

    /** Color of the labels after the first one. */
    fun setSecondaryTextColor(color: Int) {
        val primary = textView
        children().filterIsInstance<TextView>().filter { it !== primary }.forEach { it.setTextColor(color) }
    }

    /** A fill by state with an outline of [strokeWidthDp] in [strokeColors]. */
    fun setBackground(fillColors: ColorStateList, strokeWidthDp: Int, strokeColors: ColorStateList) {
        val background = BackgroundDrawable.ensureInstalled(view)
        background.setColor(fillColors)
        background.setBorderWidth(ViewUtils.dpToPx(strokeWidthDp.toFloat()))
        background.setBorderColor(strokeColors)
    }

    override fun setTypeface(tf: Typeface, style: Int) {
        textView?.setTypeface(tf, style)
    }

    override fun setTextSize(size: Float) {
        textView?.setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
    }

    override fun setAllCaps(allCaps: Boolean) {
        textView?.isAllCaps = allCaps
    }

    override fun setUnderline(underline: Boolean) {
        val text = textView ?: return
        text.paintFlags = if (underline) text.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        else text.paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
    }

    override fun setLetterSpacing(addEms: Float) {
        textView?.letterSpacing = addEms
    }
}
