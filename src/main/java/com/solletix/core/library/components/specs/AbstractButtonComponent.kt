package com.solletix.core.library.components.specs

import android.content.Context
import android.view.View
import com.solletix.core.library.components.ComponentEvent
import com.solletix.core.library.components.ComponentLayout
import com.solletix.core.library.components.ComponentViewClass
import com.solletix.core.library.theming.selectors.SimpleSelector
import io.reactivex.rxjava3.disposables.Disposable

/**
 * A button with a [title] that can be [enabled]; a click is reported to the host as
 * [ComponentEvent.OnClick] under the button's identifier.
 */
abstract class AbstractButtonComponent<Self : AbstractButtonComponent<Self, V>, V : View>(
    identifier: String?,
    val title: String,
    val enabled: Boolean,
    viewClass: ComponentViewClass,
    layout: ComponentLayout,
    themingSelector: ((Context) -> SimpleSelector<out View>)?
) : Component<Self, V>(identifier, ViewConfiguration(viewClass), layout, themingSelector) {

    override val children: Array<Component<*, *>>?
        get() = null

    /** Installs the click listener; subclasses bind their own properties first. */
    protected fun bindClicks(view: View): Disposable {
        view.isEnabled = enabled
        view.setOnClickListener { dispatchEvent(ComponentEvent.OnClick) }
        return Disposable.fromAction { view.setOnClickListener(null) }
    }
}
