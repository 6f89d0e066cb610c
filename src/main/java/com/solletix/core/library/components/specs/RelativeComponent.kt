package com.solletix.core.library.components.specs

import android.content.Context
import android.view.View
import android.widget.RelativeLayout
import com.solletix.core.library.components.ComponentLayout
import com.solletix.core.library.components.ComponentViewClass
import com.solletix.core.library.theming.selectors.SimpleSelector
import io.reactivex.rxjava3.disposables.Disposable

/**
 * A RelativeLayout of the given children; children are placed with [RelativeChildComponent] rules
 * and [gravity] positions those without rules.
 */
class RelativeComponent(
    identifier: String? = null,
    layout: ComponentLayout = ComponentLayout.MATCH_PARENT,
    val gravity: Int,
    private val components: Array<Component<*, *>>,
    themingSelector: ((Context) -> SimpleSelector<out View>)? = null
) : Component<RelativeComponent, RelativeLayout>(
    identifier,
    ViewConfiguration(ComponentViewClass.RELATIVE_LAYOUT),
    layout,
    themingSelector
) {

    override val children: Array<Component<*, *>>
        get() = components

    override fun update(view: RelativeLayout, previousComponent: RelativeComponent?): Disposable? {
        if (previousComponent == null || previousComponent.gravity != gravity) {
            view.gravity = gravity
        }
        return null
    }
}
