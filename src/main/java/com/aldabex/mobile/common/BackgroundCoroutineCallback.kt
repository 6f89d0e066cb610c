package com.aldabex.mobile.common

import kotlin.coroutines.CoroutineContext

/**
 * Work that runs in a background scope and gets that scope's context.
 */
fun interface BackgroundCoroutineCallback {
    fun invoke(context: CoroutineContext?)
}
