package com.aldabex.mobile.common

/**
 * Exposes component state as a Listenable of T.
 */
interface StatefulListenableComponent<T> {
    fun getListenableState(): Listenable<T>
}
