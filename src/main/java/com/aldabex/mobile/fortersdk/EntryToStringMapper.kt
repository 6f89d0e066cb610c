/*
 * Joins the entry key's label with the value's code; a null value gives the label alone.
 */
package com.aldabex.mobile.fortersdk

internal object EntryToStringMapper : Function1<Map.Entry<EventType, ExceptionDetails?>, String> {
    override fun invoke(entry: Map.Entry<EventType, ExceptionDetails?>): String {
        return entry.key.label + (entry.value?.code ?: "")
    }
}
