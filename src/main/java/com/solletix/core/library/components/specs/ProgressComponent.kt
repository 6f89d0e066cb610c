/*
 * Describes a ProgressBar component whose indeterminate flag and progress value are pushed to the
 * view on first bind, and afterwards only when they differ from the previous spec. The private
 * constructor is reached only through the companion factories. These fix indeterminate to true and
 * choose between the regular and small progress bar view classes.
 */
package com.solletix.core.library.components.specs

import android.content.Context
import android.view.View
import android.widget.ProgressBar
import com.solletix.core.library.components.ComponentLayout
import com.solletix.core.library.components.ComponentViewClass
import com.solletix.core.library.theming.selectors.SimpleSelector
import io.reactivex.rxjava3.disposables.Disposable
import kotlin.jvm.JvmStatic

/**
 * The view class is a parameter, so one spec type drives both bar sizes. Progress keeps its
 * default of 0 in both factories.
 */
class ProgressComponent private constructor(
    private val indeterminate: Boolean = true,
    private val progress: Int = 0,
    layout: ComponentLayout = ComponentLayout.WRAP_CONTENT,
    themingSelector: ((Context) -> SimpleSelector<out View>)? = null,
    viewClass: ComponentViewClass
) : Component<ProgressComponent, ProgressBar>(Component.ViewConfiguration(viewClass), layout, themingSelector) {

    override val children: Array<Component<*, *>>?
        get() = null

    override fun update(view: ProgressBar, previousComponent: ProgressComponent?): Disposable? {
        // Each property is compared on its own, so an unchanged value is not written again. A new
        // spec with equal values touches nothing.
        if (previousComponent == null || indeterminate != previousComponent.indeterminate) {
            view.isIndeterminate = indeterminate
        }
        if (previousComponent == null || progress != previousComponent.progress) {
            view.progress = progress
        }
        // No subscription is made, so there is nothing to dispose.
        return null
    }

    companion object {

        @JvmStatic
        fun createIndeterminate(
            layout: ComponentLayout = ComponentLayout.WRAP_CONTENT,
            themingSelector: ((Context) -> SimpleSelector<out View>)? = null
        ): ProgressComponent = ProgressComponent(
            indeterminate = true,
            layout = layout,
            themingSelector = themingSelector,
            viewClass = ComponentViewClass.PROGRESS_BAR
        )

        /**
         * Same as createIndeterminate except that it uses the small progress bar view class.
         */
        fun createSmallIndeterminate(
            layout: ComponentLayout = ComponentLayout.WRAP_CONTENT,
            themingSelector: ((Context) -> SimpleSelector<out View>)? = null
        ): ProgressComponent = ProgressComponent(
            indeterminate = true,
            layout = layout,
            themingSelector = themingSelector,
            viewClass = ComponentViewClass.PROGRESS_BAR_SMALL
        )
    }
}
