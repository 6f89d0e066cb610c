package com.solletix.core.library.components.specs.composite

import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import android.view.View
import androidx.cardview.widget.CardView
import com.solletix.core.library.components.ComponentLayout
import com.solletix.core.library.components.ComponentViewClass
import com.solletix.core.library.components.specs.Component
import com.solletix.core.library.theming.selectors.SimpleSelector
import com.solletix.core.views.util.ViewUtils
import io.reactivex.rxjava3.disposables.Disposable

/**
 * A card holding the given children. Elevation is in dp; with animatingOnHold the card shrinks
 * slightly while it is pressed.
 */
class CardComponent private constructor(
    identifier: String?,
    private val cardChildren: Array<out Component<*, *>>,
    layout: ComponentLayout,
    val elevation: Float,
    val animatingOnHold: Boolean,
    themingSelector: ((Context) -> SimpleSelector<out View>)?
) : Component<CardComponent, CardView>(
    identifier,
    ViewConfiguration(ComponentViewClass.CARD_VIEW),
    layout,
    themingSelector
) {

    @Suppress("UNCHECKED_CAST")
    override val children: Array<Component<*, *>>
        get() = cardChildren as Array<Component<*, *>>

    @SuppressLint("ClickableViewAccessibility")
    override fun update(view: CardView, previousComponent: CardComponent?): Disposable? {
        if (previousComponent == null || previousComponent.elevation != elevation) {
            view.cardElevation = ViewUtils.dpToPxF(elevation)
        }
        if (previousComponent == null || previousComponent.animatingOnHold != animatingOnHold) {
            if (animatingOnHold) {
                view.setOnTouchListener { v, event ->
                    when (event.actionMasked) {
                        MotionEvent.ACTION_DOWN -> v.animate().scaleX(HOLD_SCALE).scaleY(HOLD_SCALE).start()
                        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> v.animate().scaleX(1f).scaleY(1f).start()
                    }
                    false
                }
            } else {
                view.setOnTouchListener(null)
            }
        }
        return null
    }

    companion object {
        private const val HOLD_SCALE = 0.97f

        /** Full width, wrapping its content, with 16dp inner padding. */
        @JvmField
        val PADDED_LINE = ComponentLayout(ComponentLayout.MATCH_PARENT_SIZE, ComponentLayout.WRAP_CONTENT_SIZE,
            padding = intArrayOf(16, 16, 16, 16))

        /** Like [PADDED_LINE], with a 16dp top margin to separate it from what is above. */
        @JvmField
        val PADDED_TOP_MARGIN = PADDED_LINE.copy(margins = intArrayOf(0, 16, 0, 0))

        @JvmStatic
        fun create(
            identifier: String?,
            children: Array<out Component<*, *>>,
            layout: ComponentLayout = PADDED_LINE,
            elevation: Float = 3f,
            animatingOnHold: Boolean = false,
            themingSelector: ((Context) -> SimpleSelector<out View>)? = null
        ) = CardComponent(identifier, children, layout, elevation, animatingOnHold, themingSelector)

        @JvmStatic
        fun create(identifier: String?, children: Array<out Component<*, *>>, layout: ComponentLayout, elevation: Float) =
            CardComponent(identifier, children, layout, elevation, false, null)
    }
}
