package com.solletix.core.library.components.specs

import android.content.Context
import android.graphics.Color
import android.view.View
import com.solletix.core.library.components.ComponentLayout
import com.solletix.core.library.components.ComponentViewClass
import com.solletix.core.library.theming.selectors.SimpleSelector
import io.reactivex.rxjava3.disposables.Disposable

/** A thin line separating content; its colour can be changed by theming. */
class DividerComponent private constructor(
    identifier: String?,
    layout: ComponentLayout,
    themingSelector: ((Context) -> SimpleSelector<out View>)?
) : Component<DividerComponent, View>(
    identifier,
    ViewConfiguration(ComponentViewClass.VIEW),
    layout,
    themingSelector
) {

    override val children: Array<Component<*, *>>?
        get() = null

    /** The default colour is set once, before theming rules can override it. */
    override fun update(view: View, previousComponent: DividerComponent?): Disposable? {
        if (previousComponent == null) {
            view.setBackgroundColor(DEFAULT_COLOR)
        }
        return null
    }

    companion object {
        private val DEFAULT_COLOR = Color.parseColor("#1F000000")

        /** Full width, 1dp high. */
        @JvmField
        val DEFAULT_LAYOUT = ComponentLayout(ComponentLayout.MATCH_PARENT_SIZE, 1)

        @JvmStatic
        fun create(
            identifier: String? = null,
            layout: ComponentLayout = DEFAULT_LAYOUT,
            themingSelector: ((Context) -> SimpleSelector<out View>)? = null
        ) = DividerComponent(identifier, layout, themingSelector)
    }
}
