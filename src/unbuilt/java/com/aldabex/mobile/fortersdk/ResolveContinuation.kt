/*
 * Resumes owner.collect as a continuation and keeps the payload, keys and last result in fields
 * between suspensions; the file-wide suppression allows use of the standard library's internal
 * ContinuationImpl and Result.value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.aldabex.mobile.fortersdk

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import org.json.JSONObject

class ResolveContinuation(
    @JvmField val owner: SystemIntegrityInfo,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    @JvmField
    var payload: JSONObject? = null
    @JvmField
    var keys: Array<String>? = null
    @JvmField
    var result: Any? = null
    @JvmField
    var labelBits = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // keeps the raw result value, as the resumed state machine expects it
        this.result = result.value
        // Sets the top bit of labelBits before re-entering collect.
        this.labelBits = labelBits or Int.MIN_VALUE
        return owner.collect(null, this)
    }
}
