package com.solletix.core.library.components.specs

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.solletix.core.library.components.ComponentLayout
import io.reactivex.rxjava3.disposables.Disposable

/** A frame-layout-like container: its children are stacked in the frame and nothing else is bound. */
abstract class AbstractFrameComponent<Self : AbstractFrameComponent<Self, V>, V : View>(
    identifier: String?,
    viewConfiguration: ViewConfiguration,
    layoutParams: ComponentLayout,
    private val frameChildren: Array<Component<*, *>>,
    themingSelector: ((Context) -> com.solletix.core.library.theming.selectors.SimpleSelector<out View>)? = null
) : Component<Self, V>(identifier, viewConfiguration, layoutParams, themingSelector) {

    override val children: Array<Component<*, *>>?
        get() = frameChildren

    override fun update(view: V, previousComponent: Self?): Disposable? = null

    /** A child's gravity places it in the frame (a button pinned to the bottom over a scroll view). */
    override fun childComponentLayoutParams(component: Component<*, *>): ViewGroup.LayoutParams =
        FrameLayout.LayoutParams(component.layout.marginLayoutParams()).also { it.gravity = component.layout.gravity }
}
