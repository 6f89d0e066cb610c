@file:JvmName("FTRJobManagerKt")

package com.aldabex.mobile.common.ftrjobmanager

import com.aldabex.mobile.common.ResultCallback

/**
 * Performs the [options] asynchronously, if any error occurred,
 * it will be returned as a failure of [Result] */
suspend fun <T> asyncJob(options: FTRJobOptions<T>): Result<T> {
    // Delegates to the shared singleton, so its isEnabled flag and dependency pool apply here.
    return FTRJobManager.instance.async(options)
}

/** Launches the [options] on its own [FTRJobOptions.coroutineScope]
 * Invokes [onSuccess] / [onFailure] blocks if defined, accordingly */
fun <T> launchJob(options: FTRJobOptions<T>, onFailure: ResultCallback<Throwable>? = null, onSuccess: ResultCallback<T>? = null) {
    // Without JvmOverloads, Java callers must pass all three arguments.
    FTRJobManager.instance.launch(options, onFailure, onSuccess)
}
