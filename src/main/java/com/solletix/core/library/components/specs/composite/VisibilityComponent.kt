package com.solletix.core.library.components.specs.composite

import android.view.View
import com.solletix.core.library.components.specs.Component
import com.solletix.core.library.components.specs.CompositeComponent
import io.reactivex.rxjava3.disposables.Disposable

/** Sets the wrapped component's view visibility (View.VISIBLE, INVISIBLE or GONE). */
class VisibilityComponent<Wrapped : Component<Wrapped, V>, V : View>(
    component: Wrapped,
    val visibility: Int,
    identifier: String? = null
) : CompositeComponent<VisibilityComponent<Wrapped, V>, Wrapped, V>(component) {

    override val identifier: String? = identifier ?: component.identifier

    override fun update(view: V, previousComponent: VisibilityComponent<Wrapped, V>?): Disposable {
        val disposable = super.update(view, previousComponent)
        if (previousComponent == null || previousComponent.visibility != visibility) {
            view.visibility = visibility
        }
        return disposable
    }
}
