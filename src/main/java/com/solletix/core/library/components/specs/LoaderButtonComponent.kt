package com.solletix.core.library.components.specs

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import com.solletix.core.library.components.ComponentLayout
import com.solletix.core.library.components.ComponentViewClass
import com.solletix.core.library.theming.selectors.SimpleSelector
import com.solletix.core.ui.LoaderButton
import io.reactivex.rxjava3.disposables.Disposable

/**
 * A [LoaderButton]: a button with a title and an optional icon that shows a spinner while its
 * [state] is loading, and the outcome after. [baselineAligned] is kept with the spec; the button's
 * frame lays its title and icon out as one text, so it has nothing to align.
 */
class LoaderButtonComponent(
    identifier: String?,
    title: String,
    enabled: Boolean,
    val state: LoaderButton.ResultInfo,
    layout: ComponentLayout,
    val iconDrawable: Drawable?,
    val baselineAligned: Boolean,
    themingSelector: ((Context) -> SimpleSelector<out View>)?
) : AbstractButtonComponent<LoaderButtonComponent, LoaderButton>(identifier, title, enabled, ComponentViewClass.LOADER_BUTTON, layout, themingSelector) {

    override fun update(view: LoaderButton, previousComponent: LoaderButtonComponent?): Disposable? {
        if (previousComponent == null || previousComponent.title != title) {
            view.setText(title)
        }
        if (previousComponent == null || previousComponent.iconDrawable !== iconDrawable) {
            view.setIcon(iconDrawable)
        }
        if (previousComponent == null || previousComponent.state != state) {
            view.resultInfo = state
        }
        return bindClicks(view)
    }

    companion object {
        @JvmStatic
        fun create(
            identifier: String,
            title: String,
            enabled: Boolean,
            state: LoaderButton.ResultInfo,
            layout: ComponentLayout,
            themingSelector: ((Context) -> SimpleSelector<out View>)?
        ) = LoaderButtonComponent(identifier, title, enabled, state, layout, null, false, themingSelector)
    }
}
