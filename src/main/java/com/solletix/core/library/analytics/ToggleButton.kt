package com.solletix.core.library.analytics

/** The value a settings switch change is reported with. */
object ToggleButton {
    const val ON = "on"
    const val OFF = "off"

    @JvmStatic
    fun getEnabledValue(enabled: Boolean): String = if (enabled) ON else OFF
}
