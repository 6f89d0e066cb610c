package com.solletix.core.library.components

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.Space
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.gridlayout.widget.GridLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SwitchCompat
import com.google.android.material.textfield.TextInputEditText
import com.solletix.core.ui.Button
import com.solletix.core.ui.ForwardTouchFrameLayout
import com.solletix.core.ui.LoaderButton
import com.solletix.core.ui.TextInputLayout
import com.solletix.core.ui.NestedScrollView
import com.solletix.core.ui.PulsatingDotView
import com.solletix.core.ui.Toolbar

/**
 * The kinds of view a component can be mounted as; each knows how to create its view. A class with
 * constant instances rather than an enum, so a `when` over it may handle only some of them.
 */
class ComponentViewClass private constructor(val name: String, private val factory: (Context) -> View) {

    fun createView(context: Context): View = factory(context)

    override fun toString(): String = name

    companion object {
        @JvmField val VIEW = ComponentViewClass("VIEW", ::View)
        @JvmField val SPACE = ComponentViewClass("SPACE", ::Space)
        @JvmField val TEXT_VIEW = ComponentViewClass("TEXT_VIEW", ::AppCompatTextView)
        @JvmField val CARD_VIEW = ComponentViewClass("CARD_VIEW", ::CardView)
        @JvmField val RELATIVE_LAYOUT = ComponentViewClass("RELATIVE_LAYOUT", ::RelativeLayout)
        @JvmField val LINEAR_LAYOUT = ComponentViewClass("LINEAR_LAYOUT", ::LinearLayout)
        @JvmField val SCROLL_VIEW = ComponentViewClass("SCROLL_VIEW", ::NestedScrollView)
        @JvmField val RADIO_BUTTON = ComponentViewClass("RADIO_BUTTON", ::AppCompatRadioButton)
        @JvmField val PULSATING_DOT_VIEW = ComponentViewClass("PULSATING_DOT_VIEW", ::PulsatingDotView)
        @JvmField val PROGRESS_BAR = ComponentViewClass("PROGRESS_BAR", ::ProgressBar)
        @JvmField val PROGRESS_BAR_SMALL = ComponentViewClass("PROGRESS_BAR_SMALL") { c -> ProgressBar(c, null, android.R.attr.progressBarStyleSmall) }
        @JvmField val GRID_LAYOUT = ComponentViewClass("GRID_LAYOUT", ::GridLayout)
        @JvmField val FORWARD_TOUCH_FRAME_LAYOUT = ComponentViewClass("FORWARD_TOUCH_FRAME_LAYOUT", ::ForwardTouchFrameLayout)
        @JvmField val TOOLBAR_WITH_LOGO = ComponentViewClass("TOOLBAR_WITH_LOGO", ::Toolbar)
        @JvmField val LOYALTY_BANNER_DEFAULT = ComponentViewClass("LOYALTY_BANNER_DEFAULT", ::FrameLayout)
        @JvmField val BUTTON = ComponentViewClass("BUTTON", ::Button)
        @JvmField val LOADER_BUTTON = ComponentViewClass("LOADER_BUTTON", ::LoaderButton)
        @JvmField val SWITCH = ComponentViewClass("SWITCH", ::SwitchCompat)
        @JvmField val TINTING_IMAGE_VIEW = ComponentViewClass("TINTING_IMAGE_VIEW", ::AppCompatImageView)
        @JvmField val TEXT_INPUT_LAYOUT = ComponentViewClass("TEXT_INPUT_LAYOUT") { c ->
            TextInputLayout(c).apply { addView(TextInputEditText(this.context)) }
        }
    }
}
