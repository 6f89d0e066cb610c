/*
 * Maps any event to its own toString text.
 */
package com.aldabex.mobile.fortersdk

internal object EventToStringMapper : Function1<BaseEvent, String> {
    override fun invoke(event: BaseEvent): String {
        return event.toString()
    }
}
