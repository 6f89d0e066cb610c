package com.solletix.core.library.components.specs.composite

import android.view.View
import com.solletix.core.library.components.specs.Component
import com.solletix.core.library.components.specs.CompositeComponent
import io.reactivex.rxjava3.disposables.Disposable

/** Gives the wrapped component's view a fixed view id, e.g. for RelativeLayout rules or lookups. */
class ViewIdComponent<Wrapped : Component<Wrapped, V>, V : View>(
    component: Wrapped,
    val viewId: Int
) : CompositeComponent<ViewIdComponent<Wrapped, V>, Wrapped, V>(component) {

    override fun update(view: V, previousComponent: ViewIdComponent<Wrapped, V>?): Disposable {
        val disposable = super.update(view, previousComponent)
        if (previousComponent == null || previousComponent.viewId != viewId) {
            view.id = viewId
        }
        return disposable
    }
}
