package com.aldabex.mobile.common.ftrjobmanager

/**
 * A job's work, run in the job's coroutine.
 */
fun interface Suspendable<T> {
    suspend operator fun invoke(): T
}
