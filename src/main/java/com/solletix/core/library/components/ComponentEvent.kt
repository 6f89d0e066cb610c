package com.solletix.core.library.components

/** Events a mounted component reports to its host, keyed there by the component's identifier. */
sealed class ComponentEvent {
    object OnClick : ComponentEvent()
}
