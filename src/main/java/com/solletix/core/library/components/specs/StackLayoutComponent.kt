package com.solletix.core.library.components.specs

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.InsetDrawable
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.solletix.core.library.components.ComponentLayout
import com.solletix.core.library.components.ComponentViewClass
import com.solletix.core.library.theming.selectors.SimpleSelector
import com.solletix.core.views.util.ViewUtils
import io.reactivex.rxjava3.disposables.Disposable

/**
 * A LinearLayout of the given children. Spacing (dp) is put between neighbouring children; with
 * dividers enabled a hairline is drawn in the middle of each gap, inset by the divider insets (dp).
 * With clipping off, children may draw outside the stack (e.g. card shadows).
 */
class StackLayoutComponent private constructor(
    identifier: String?,
    val orientation: Int,
    val gravity: Int,
    val spacing: Int,
    val dividersEnabled: Boolean,
    val dividerInsetStart: Int,
    val dividerInsetEnd: Int,
    val clippingEnabled: Boolean,
    private val components: Array<out Component<*, *>>,
    layout: ComponentLayout,
    themingSelector: ((Context) -> SimpleSelector<out View>)?
) : Component<StackLayoutComponent, LinearLayout>(
    identifier,
    ViewConfiguration(ComponentViewClass.LINEAR_LAYOUT),
    layout,
    themingSelector
) {

    // Null entries (optional sections left out by callers) are skipped.
    @Suppress("UNCHECKED_CAST")
    override val children: Array<Component<*, *>>
        get() = (components as Array<Component<*, *>?>).filterNotNull().toTypedArray()

    override fun update(view: LinearLayout, previousComponent: StackLayoutComponent?): Disposable? {
        if (previousComponent == null || previousComponent.orientation != orientation) {
            view.orientation = orientation
        }
        if (previousComponent == null || previousComponent.gravity != gravity) {
            view.gravity = gravity
        }
        if (previousComponent == null || previousComponent.clippingEnabled != clippingEnabled) {
            view.clipChildren = clippingEnabled
            view.clipToPadding = clippingEnabled
        }
        if (previousComponent == null || previousComponent.spacing != spacing || previousComponent.dividersEnabled != dividersEnabled ||
            previousComponent.dividerInsetStart != dividerInsetStart || previousComponent.dividerInsetEnd != dividerInsetEnd ||
            previousComponent.orientation != orientation) {
            applyDivider(view)
        }
        return null
    }

    private fun applyDivider(view: LinearLayout) {
        if (spacing <= 0 && !dividersEnabled) {
            view.showDividers = LinearLayout.SHOW_DIVIDER_NONE
            view.dividerDrawable = null
            return
        }
        val vertical = orientation == LinearLayout.VERTICAL
        val line = if (dividersEnabled) 1 else 0
        val gap = ViewUtils.dpToPx(spacing.toFloat())
        val size = gap + line
        val drawable = GradientDrawable().apply {
            setColor(if (dividersEnabled) DIVIDER_COLOR else Color.TRANSPARENT)
            if (vertical) setSize(1, line) else setSize(line, 1)
        }
        val start = ViewUtils.dpToPx(dividerInsetStart.toFloat())
        val end = ViewUtils.dpToPx(dividerInsetEnd.toFloat())
        val before = gap / 2
        val after = size - line - before
        view.dividerDrawable = if (vertical) InsetDrawable(drawable, start, before, end, after)
        else InsetDrawable(drawable, before, start, after, end)
        view.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
    }

    companion object {
        private val DIVIDER_COLOR = Color.parseColor("#1F000000")

        private fun defaultGravity(orientation: Int) =
            if (orientation == LinearLayout.VERTICAL) Gravity.CENTER_HORIZONTAL else Gravity.CENTER_VERTICAL

        fun create(
            identifier: String? = null,
            orientation: Int = LinearLayout.VERTICAL,
            gravity: Int = defaultGravity(orientation),
            spacing: Int = 0,
            dividersEnabled: Boolean = false,
            dividerInsetStart: Int = 0,
            dividerInsetEnd: Int = 0,
            clippingEnabled: Boolean = true,
            components: Array<out Component<*, *>>,
            layout: ComponentLayout = ComponentLayout.WRAP_CONTENT,
            themingSelector: ((Context) -> SimpleSelector<out View>)? = null
        ) = StackLayoutComponent(identifier, orientation, gravity, spacing, dividersEnabled, dividerInsetStart, dividerInsetEnd,
            clippingEnabled, components, layout, themingSelector)

        fun create(identifier: String?, orientation: Int, gravity: Int, components: Array<out Component<*, *>>,
                   layout: ComponentLayout, themingSelector: ((Context) -> SimpleSelector<out View>)?) =
            create(identifier, orientation, gravity, 0, false, 0, 0, true, components, layout, themingSelector)

        fun create(identifier: String?, orientation: Int, gravity: Int, spacing: Int, dividersEnabled: Boolean,
                   components: Array<out Component<*, *>>, layout: ComponentLayout) =
            create(identifier, orientation, gravity, spacing, dividersEnabled, 0, 0, true, components, layout, null)

        fun create(identifier: String?, orientation: Int, gravity: Int, spacing: Int, components: Array<out Component<*, *>>,
                   layout: ComponentLayout, themingSelector: ((Context) -> SimpleSelector<out View>)?) =
            create(identifier, orientation, gravity, spacing, false, 0, 0, true, components, layout, themingSelector)

        fun create(orientation: Int, gravity: Int, spacing: Int, components: Array<out Component<*, *>>,
                   layout: ComponentLayout, themingSelector: ((Context) -> SimpleSelector<out View>)?) =
            create(null, orientation, gravity, spacing, false, 0, 0, true, components, layout, themingSelector)

        /** Same as create, with clipping off so children can draw outside the stack. */
        fun createNoClipping(identifier: String?, orientation: Int, gravity: Int, components: Array<out Component<*, *>>,
                             layout: ComponentLayout, themingSelector: ((Context) -> SimpleSelector<out View>)?) =
            create(identifier, orientation, gravity, 0, false, 0, 0, false, components, layout, themingSelector)
    }
}
