package com.solletix.core.fragments

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * A small popover shown inside a parent fragment. Subclasses wrap their raw arguments in a typed
 * [Arguments] holder and close themselves through [removeFragment].
 */
abstract class PopoverFragment : Fragment() {

    /** Typesafe, named arguments; subclasses read their own keys from the bundle. **/
    open class Arguments(val bundle: Bundle?)

    /** The typed arguments set in onCreate; null before. */
    var fragmentArguments: Arguments? = null
        private set

    fun setFragmentArguments(arguments: Arguments) {
        this.fragmentArguments = arguments
    }

    /**
     * Closes the popover; [positive] tells whether the user accepted it.
     */
    abstract fun removeFragment(positive: Boolean)

    /**
     * Fades the popover in ([show]) or out; fading out then closes it with [positive].
     */
    fun animatePopOver(show: Boolean, positive: Boolean) {
        val popover = view
        if (popover == null) {
            if (!show) removeFragment(positive)
            return
        }
        popover.animate().alpha(if (show) 1f else 0f).setDuration(ANIMATION_DURATION_MS)
            .withEndAction { if (!show) removeFragment(positive) }
            .start()
    }

    companion object {
        const val ANIMATION_DURATION_MS = 200L
    }
}
