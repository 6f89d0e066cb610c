package com.solletix.core.library.components

import androidx.fragment.app.DialogFragment

/** Events a mounted component reports to its host, keyed there by the component's identifier. */
sealed class ComponentEvent {
    object OnClick : ComponentEvent()

    /** An input's value changed to [value] (text, a selected option's key, a toggle's state). */
    class ValueChanged(val value: Any?) : ComponentEvent()

    /** An input gained ([focused] true) or lost the focus. */
    class FocusChanged(val focused: Boolean) : ComponentEvent()

    /** An input asks the host to show [dialog], e.g. a date picker. */
    class DialogRequest(val dialog: DialogFragment) : ComponentEvent()

    /** A link in a component's text was tapped. */
    class UrlRequest(val url: String) : ComponentEvent()
}
