package com.solletix.core.viewmodels.base

import io.reactivex.rxjava3.disposables.Disposable

/**
 * Ready-made [AttachableI.DetachedI] for view models built by a constructor taking
 * (dependencies, model, bindings, manageDisposable).
 */
object AnyAttachable {

    class Detached<D, M, B, VM : AttachableI<D, M, B>>(
        private val dependencies: D,
        private val model: M,
        private val factory: (D, M, B, (Disposable) -> Unit) -> VM
    ) : AttachableI.DetachedI<D, M, B, VM> {

        override fun attach(bindings: B, manageDisposable: (Disposable) -> Unit): VM =
            factory(dependencies, model, bindings, manageDisposable)
    }
}
