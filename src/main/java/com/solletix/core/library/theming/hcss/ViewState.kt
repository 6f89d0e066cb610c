package com.solletix.core.library.theming.hcss

/**
 * A view state a stylesheet can address with a pseudo class (`:pressed`), and the drawable state
 * attributes it stands for.
 */
enum class ViewState(val pseudoClass: String, private vararg val attributes: Int) {
    NORMAL("normal"),
    PRESSED("pressed", android.R.attr.state_pressed),
    SELECTED("selected", android.R.attr.state_selected),
    CHECKED("checked", android.R.attr.state_checked),
    FOCUSED("focused", android.R.attr.state_focused),
    DISABLED("disabled", -android.R.attr.state_enabled);

    /** The state spec row for a state list; NORMAL is the empty (catch-all) spec. */
    fun toDrawableAttributes(): IntArray = attributes.copyOf()

    companion object {
        fun fromPseudoClass(name: String): ViewState? = values().firstOrNull { it.pseudoClass == name }
    }
}
