/*
 * Sets up a pulsating dot view once, on its first bind, from the component's animation delay and
 * duration. No child components are passed to the frame base, and update never returns a
 * disposable.
 */
package com.solletix.core.library.components.specs

import android.content.Context
import android.view.View

import com.solletix.core.library.components.ComponentLayout
import com.solletix.core.library.components.ComponentViewClass
import com.solletix.core.library.theming.selectors.SimpleSelector
import com.solletix.core.ui.PulsatingDotView

import io.reactivex.rxjava3.disposables.Disposable

class PulsatingDotComponent(
    identifier: String? = null,
    layoutParams: ComponentLayout,
    val animationDuration: Int = 1000,
    val animationDelay: Int = 1000,
    themingSelector: ((Context) -> SimpleSelector<out View>)? = null
) : AbstractFrameComponent<PulsatingDotComponent, PulsatingDotView>(
    identifier,
    ViewConfiguration(ComponentViewClass.PULSATING_DOT_VIEW),
    layoutParams,
    arrayOf(),
    themingSelector
) {
    override fun update(view: PulsatingDotView, previousComponent: PulsatingDotComponent?): Disposable? {
        // A null previous component is the only trigger, so delay or duration values that change
        // on later binds never reach the view. Both values are set before updateDot(true) is
        // called.
        if (previousComponent == null) {
            view.setAnimationDelay(animationDelay)
            view.setAnimationDuration(animationDuration)
            view.updateDot(true)
        }
        return null
    }

}
