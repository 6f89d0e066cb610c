package com.aldabex.mobile.fortersdk

internal class EventInProcess(val aldabexEvent: BaseEvent) : AbstractCollector() {
    /**
     * Equality depends only on aldabexEvent, so two wrappers around equal events collapse into one
     * entry in sets and maps.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EventInProcess) return false
        if (this.aldabexEvent != other.aldabexEvent) return false
        return true
    }

    /**
     * Kept in step with equals so hashed collections stay consistent.
     */
    override fun hashCode(): Int {
        return this.aldabexEvent.hashCode()
    }

    override fun toString(): String {
        return "EventInProcess(aldabexEvent=" + this.aldabexEvent + ")"
    }
}
