/*
 * Tracks a sheet's open state as two float animations, expand progress and collapse progress, each
 * running from 0 (collapsed) to 1 (expanded). expand and collapse drive both toward the same end
 * in parallel: expand progress uses the public specs, and collapse progress uses alpha specs that
 * are snap in both construction paths, so it jumps straight to its end. Readers get a clamped
 * fraction of each, a settled Expanded or Collapsed value from expand progress, and the
 * destination from its animation target. The Saver keeps both clamped fractions so the state
 * survives recreation.
 */
package app.sheet

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.snap
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Rect
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

internal class SheetState private constructor(
    val expandProgress: Animatable<Float, AnimationVector1D>,
    private val collapseProgress: Animatable<Float, AnimationVector1D>,
    val expandSpec: AnimationSpec<Float>,
    val collapseSpec: AnimationSpec<Float>,
    private val expandAlphaSpec: AnimationSpec<Float>,
    private val collapseAlphaSpec: AnimationSpec<Float>
) {
    /**
     * Both animations start at 1 for Expanded and at 0 for any other initial value.
     */
    constructor(
        initialValue: SheetValue,
        expandSpec: AnimationSpec<Float>,
        collapseSpec: AnimationSpec<Float>
    ) : this(
        Animatable(if (initialValue == SheetValue.Expanded) 1f else 0f),
        Animatable(if (initialValue == SheetValue.Expanded) 1f else 0f),
        expandSpec,
        collapseSpec,
        snap(),
        snap()
    )

    /**
     * derivedStateOf notifies readers only when the Expanded/Collapsed result flips, not on every
     * animation frame.
     */
    val value: SheetValue by derivedStateOf { computeValue() }

    /**
     * Clamping hides overshoot, so a spring that reaches 1.04 still reports 1.
     */
    val expandFraction: Float get() = expandProgress.value.coerceIn(0f, 1f)
    val collapseFraction: Float get() = collapseProgress.value.coerceIn(0f, 1f)

    var anchorBounds: Rect? by mutableStateOf(null)

    var isDragging: Boolean by mutableStateOf(false)

    /**
     * Reports where the current animation is heading, so it can read Expanded while value is still
     * Collapsed. Only a target of exactly 1f counts as Expanded.
     */
    val targetValue: SheetValue
        get() = if (expandProgress.targetValue == 1f) {
            SheetValue.Expanded
        } else {
            SheetValue.Collapsed
        }

    // Nearly zero expand progress already counts as collapsed.
    private fun computeValue(): SheetValue {
        // For example, 0.02 gives Collapsed and 0.03 gives Expanded.
        if (expandProgress.value <= 0.02f) {
            return SheetValue.Collapsed
        }
        return SheetValue.Expanded
    }

    companion object {
        fun Saver(
            expandSpec: AnimationSpec<Float>,
            collapseSpec: AnimationSpec<Float>
        ): Saver<SheetState, *> = listSaver<SheetState, Float>(
            save = { listOf(it.expandFraction, it.collapseFraction) },
            restore = { saved ->
                SheetState(
                    Animatable(saved[0], Float.VectorConverter),
                    Animatable(saved[1], Float.VectorConverter),
                    expandSpec,
                    collapseSpec,
                    snap(),
                    snap()
                )
            }
        )
    }

    suspend fun collapse() {
        // coroutineScope suspends until both child animations finish, and a failure in one cancels
        // the other.
        coroutineScope {
            launch {
                collapseProgress.animateTo(0f, collapseAlphaSpec)
            }
            launch {
                expandProgress.animateTo(0f, collapseSpec)
            }
        }
    }

    suspend fun expand() {
        coroutineScope {
            launch {
                expandProgress.animateTo(1f, expandSpec)
            }
            launch {
                collapseProgress.animateTo(1f, expandAlphaSpec)
            }
        }
    }
}
