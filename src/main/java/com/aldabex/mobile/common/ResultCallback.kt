package com.aldabex.mobile.common

/**
 * Receives a job's result or its failure.
 */
fun interface ResultCallback<T> {
    fun onCallback(value: T)
}
