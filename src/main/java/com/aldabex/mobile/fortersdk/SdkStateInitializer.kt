/*
 * Builds an EventFilter2 from the owner's current sdkVersion value on each invocation.
 */
package com.aldabex.mobile.fortersdk

internal class SdkStateInitializer(private val owner: BaseEvent) : () -> EventFilter2 {
    override fun invoke(): EventFilter2 {
        val rf = owner.sdkVersion.value
        return EventFilter2(rf)
    }
}
