/*
 * A string-identified condition, checked by a suspending call that takes an options map.
 */
package com.aldabex.mobile.common.ftrjobmanager

interface Dependable {
    val identifier: String
    suspend fun isSatisfied(options: Map<String, Any?> = mapOf()): Boolean
}
