package com.solletix.core.library.util

import android.content.res.ColorStateList

/**
 * Colors by view state, resolved like a ColorStateList: the first state spec that the view's
 * state matches decides the color, and the empty spec matches every state.
 */
class StatefulColor(val states: Array<IntArray>, val colors: IntArray) {

    init {
        require(states.size == colors.size) { "states and colors differ in size" }
    }

    /**
     * The color for the empty (catch-all) spec, or the first color when there is none.
     */
    fun getDefaultColor(): Int {
        val index = states.indexOfFirst { it.isEmpty() }
        return colors[if (index >= 0) index else 0]
    }

    /**
     * The specs of other come first and so win; this color's specs that other does not name
     * follow.
     */
    operator fun plus(other: StatefulColor): StatefulColor =
        merged(other.states, other.colors)

    /**
     * Gives each of the given specs the color, ahead of the specs already held.
     */
    fun withColorForStates(color: Int, states: Array<IntArray>): StatefulColor =
        merged(states, IntArray(states.size) { color })

    fun toColorStateList(): ColorStateList = ColorStateList(states, colors)

    private fun merged(firstStates: Array<IntArray>, firstColors: IntArray): StatefulColor {
        val newStates = firstStates.toMutableList()
        val newColors = firstColors.toMutableList()
        for (i in states.indices) {
            if (newStates.none { it.contentEquals(states[i]) }) {
                newStates.add(states[i])
                newColors.add(colors[i])
            }
        }
        return StatefulColor(newStates.toTypedArray(), newColors.toIntArray())
    }

    override fun equals(other: Any?): Boolean =
        other is StatefulColor && states.contentDeepEquals(other.states) && colors.contentEquals(other.colors)

    override fun hashCode(): Int = 31 * states.contentDeepHashCode() + colors.contentHashCode()

    companion object {
        /** The single catch-all spec that a plain color stands for. */
        @JvmField
        val defaultStateSpecs: Array<IntArray> = arrayOf(ColorStateListUtils.EMPTY_STATE_SET)

        /** One color for every state. */
        @JvmStatic
        fun valueOf(color: Int): StatefulColor = StatefulColor(defaultStateSpecs, intArrayOf(color))
    }
}
