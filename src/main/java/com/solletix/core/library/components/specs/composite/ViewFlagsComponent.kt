/*
 * Wraps another component and sets the view's enabled and selected flags on each update, leaving
 * either flag alone when it is null.
 */
package com.solletix.core.library.components.specs.composite

import android.view.View

import com.solletix.core.library.components.specs.Component
import com.solletix.core.library.components.specs.CompositeComponent

import io.reactivex.rxjava3.disposables.Disposable

class ViewFlagsComponent<Wrapped : Component<Wrapped, V>, V : View>(
    component: Wrapped,
    val enabled: Boolean? = null,
    val selected: Boolean? = null,
) : CompositeComponent<ViewFlagsComponent<Wrapped, V>, Wrapped, V>(component) {

    override fun update(
        view: V,
        previousComponent: ViewFlagsComponent<Wrapped, V>?,
    ): Disposable {
        // The base update runs first, so the flags below are applied after it, and its disposable
        // is returned unchanged.
        val disposable = super.update(view, previousComponent)
        enabled?.let { view.isEnabled = it }
        selected?.let { view.isSelected = it }
        return disposable
    }
}
