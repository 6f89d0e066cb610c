/*
 * Wraps a dropped event as an AbstractCollector value, and as a data class it compares equal by
 * that event.
 */
package com.aldabex.mobile.fortersdk

data class EventDropped(val aldabexEvent: BaseEvent) : AbstractCollector() {

}
