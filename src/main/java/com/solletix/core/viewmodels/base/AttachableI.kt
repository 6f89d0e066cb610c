package com.solletix.core.viewmodels.base

import io.reactivex.rxjava3.disposables.Disposable

/**
 * A view model attached to its view: it holds its dependencies and the view's bindings, and
 * [unbind] detaches it, returning the model to keep (for example across a configuration change).
 */
interface AttachableI<D, M, B> {

    fun getDependencies(): D

    fun getBindings(): B

    fun unbind(): M

    /**
     * A view model not yet attached: dependencies and model, waiting for the view's bindings.
     */
    interface DetachedI<D, M, B, VM : AttachableI<D, M, B>> {

        /**
         * Builds the attached view model. [manageDisposable] receives the subscriptions the view
         * model keeps while attached, so the caller can dispose them when the view goes away.
         */
        fun attach(bindings: B, manageDisposable: (Disposable) -> Unit): VM
    }
}
