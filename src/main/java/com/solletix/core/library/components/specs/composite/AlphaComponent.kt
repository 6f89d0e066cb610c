/*
 * Wraps another component and sets its view's alpha after the wrapped update runs, then returns
 * the wrapped component's Disposable unchanged.
 */
package com.solletix.core.library.components.specs.composite

import android.view.View

import com.solletix.core.library.components.specs.Component
import com.solletix.core.library.components.specs.CompositeComponent

import io.reactivex.rxjava3.disposables.Disposable

class AlphaComponent<
    Wrapped, V
>(
    identifier: String? = null,
    component: Wrapped,
    val alpha: Float
) : CompositeComponent<AlphaComponent<Wrapped, V>, Wrapped, V>(component) where Wrapped : Component<Wrapped, V>, V : View {
    override fun update(view: V, previousComponent: AlphaComponent<Wrapped, V>?): Disposable {
        val disposable = super.update(view, previousComponent)
        // Alpha is written on the first bind or when it differs from the previous spec, so an
        // unchanged value is not applied again.
        if (previousComponent == null || previousComponent.alpha != this.alpha) {
            view.alpha = alpha
        }
        return disposable
    }
}
