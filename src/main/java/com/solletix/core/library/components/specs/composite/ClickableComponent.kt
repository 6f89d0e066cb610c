package com.solletix.core.library.components.specs.composite

import android.view.View
import com.solletix.core.library.components.ComponentEvent
import com.solletix.core.library.components.specs.Component
import com.solletix.core.library.components.specs.CompositeComponent
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Wraps this component in ClickableComponent, keeping its view type V.
 */
fun <Self : Component<Self, V>, V : View> Self.clickable() = ClickableComponent(this)

/**
 * Makes the wrapped component's view clickable; a click is reported to the host as
 * [ComponentEvent.OnClick] under the wrapped component's identifier.
 */
class ClickableComponent<Wrapped : Component<Wrapped, V>, V : View>(
    component: Wrapped
) : CompositeComponent<ClickableComponent<Wrapped, V>, Wrapped, V>(component) {

    override fun update(view: V, previousComponent: ClickableComponent<Wrapped, V>?): Disposable {
        val disposable = super.update(view, previousComponent)
        // The listener is installed on every bind so the click reaches the current spec.
        view.setOnClickListener { dispatchEvent(ComponentEvent.OnClick) }
        return Disposable.fromAction {
            view.setOnClickListener(null)
            disposable.dispose()
        }
    }
}
