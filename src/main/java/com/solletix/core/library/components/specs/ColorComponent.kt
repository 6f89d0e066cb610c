/*
 * Describes a leaf component backed by a plain View whose only effect is a background colour. The
 * colour is painted on the first update only, and later updates leave it unchanged.
 */
package com.solletix.core.library.components.specs

import android.content.Context
import android.graphics.Color
import android.view.View
import com.solletix.core.library.components.ComponentLayout
import com.solletix.core.library.components.ComponentViewClass
import com.solletix.core.library.theming.selectors.SimpleSelector
import io.reactivex.rxjava3.disposables.Disposable

/** Minimal component that only sets the [backgroundColor] once. */
class ColorComponent(
    identifier: String? = null,
    layoutParams: ComponentLayout,
    private val backgroundColor: Int = DEFAULT_BACKGROUND_COLOR,
    themingSelector: ((Context) -> SimpleSelector<out View>)? = null
) : Component<ColorComponent, View>(
    identifier,
    Component.ViewConfiguration(ComponentViewClass.VIEW),
    layoutParams,
    themingSelector
) {

    /**
     * Null marks this as a leaf with no child components.
     */
    override val children: Array<Component<*, *>>?
        get() = null

    override fun update(view: View, previousComponent: ColorComponent?): Disposable? {
        // Only the first bind paints. A later update from a spec with a different colour keeps the
        // old colour, because the two colours are never compared.
        if (previousComponent == null) {
            view.setBackgroundColor(backgroundColor)
        }
        // Nothing is subscribed, so there is no Disposable to return.
        return null
    }

    companion object{
        /** Default light-grey background color */
        val DEFAULT_BACKGROUND_COLOR = Color.parseColor("#EFEFEF")
    }
}
