package com.lansano.otpublishers.headless.Internal.Event

/** The host's listener for the events of the consent screens. */
fun interface EventListener {
    fun onEvent(event: Event)
}
