/*
 * Shows a radio button as an indicator the user cannot operate: the first bind makes it
 * unclickable, unfocusable and disabled, and each bind pushes the checked flag only when it is new
 * or changed. Its theme selector is built from the context and a string resource when a context is
 * supplied.
 */
package com.solletix.core.library.components.specs

import android.content.Context

import androidx.appcompat.widget.AppCompatRadioButton

import com.solletix.core.R
import com.solletix.core.library.components.ComponentLayout
import com.solletix.core.library.components.ComponentViewClass
import com.solletix.core.library.theming.selectors.Selector

import io.reactivex.rxjava3.disposables.Disposable

class RadioComponent(
    layoutParams: ComponentLayout = ComponentLayout.WRAP_CONTENT,
    private val checked: Boolean = false
) : Component<RadioComponent, AppCompatRadioButton>(
    viewConfiguration = ViewConfiguration(ComponentViewClass.RADIO_BUTTON) { c: Context ->
        Selector.Builder.sel<AppCompatRadioButton>()
            .c(c, R.string.theme_identifier_class_list_item_radio).build()
    },
    layoutParams = layoutParams
) {

    override val children: Array<Component<*, *>>? get() = null

    override fun update(view: AppCompatRadioButton, previousSpec: RadioComponent?): Disposable? {
        if (previousSpec == null) {
            view.isClickable = false
            view.isFocusable = false
            view.isEnabled = false
        }
        if (previousSpec == null || previousSpec.checked != checked) {
            // The checked state is set in a posted runnable, so it lands after this update
            // returns, once the view's message queue reaches it.
            view.post { view.isChecked = checked }
        }
        return null
    }
}
