package com.solletix.core.library.components.specs

import android.content.Context
import android.view.View
import com.solletix.core.library.components.ComponentLayout
import com.solletix.core.library.components.ComponentViewClass
import com.solletix.core.library.theming.selectors.SimpleSelector
import com.solletix.core.ui.Button
import com.solletix.core.views.util.ViewUtils
import io.reactivex.rxjava3.disposables.Disposable

/**
 * The app's [Button] with a title. With [applyDefaultPadding] the button gets the default
 * horizontal padding of 16dp and vertical padding of 8dp; without it, none, so the layout decides.
 */
class ButtonComponent private constructor(
    identifier: String?,
    title: String,
    enabled: Boolean,
    layout: ComponentLayout,
    val applyDefaultPadding: Boolean,
    themingSelector: ((Context) -> SimpleSelector<out View>)?
) : AbstractButtonComponent<ButtonComponent, Button>(identifier, title, enabled, ComponentViewClass.BUTTON, layout, themingSelector) {

    override fun update(view: Button, previousComponent: ButtonComponent?): Disposable? {
        if (previousComponent == null || previousComponent.title != title) {
            view.text = title
        }
        if (previousComponent == null || previousComponent.applyDefaultPadding != applyDefaultPadding) {
            if (applyDefaultPadding) {
                view.setPadding(ViewUtils.dpToPx(16f), ViewUtils.dpToPx(8f), ViewUtils.dpToPx(16f), ViewUtils.dpToPx(8f))
            } else {
                view.setPadding(0, 0, 0, 0)
            }
        }
        return bindClicks(view)
    }

    companion object {
        @JvmStatic
        fun create(
            identifier: String?,
            title: String,
            enabled: Boolean,
            layout: ComponentLayout,
            applyDefaultPadding: Boolean,
            themingSelector: ((Context) -> SimpleSelector<out View>)?
        ) = ButtonComponent(identifier, title, enabled, layout, applyDefaultPadding, themingSelector)
    }
}
