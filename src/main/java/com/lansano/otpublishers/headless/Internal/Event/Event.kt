package com.lansano.otpublishers.headless.Internal.Event

import com.lansano.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason

/** What a consent screen reports to the host: its event type and, where there is one, the interaction or display reason. */
class Event(val type: Int) {
    var interactionType: String? = null
    var displayReason: OTUIDisplayReason? = null

    override fun toString() = "Event(type=$type, interactionType=$interactionType, displayReason=$displayReason)"
}
