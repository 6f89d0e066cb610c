/*
 * Drives a row of springs so that moving one tile's spring drags its neighbours after it.
 * setSpringsEndValue stores the tapped index and retargets that spring. Each spring's update
 * callback then retargets and starts the next spring outward on both sides, so the motion ripples
 * along the row. Listeners get every frame as the spring's index and its remaining distance to its
 * target.
 */
package com.solletix.core.library.presentation

import androidx.dynamicanimation.animation.FloatValueHolder
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce

/**
 * Class that creates spring based sway animations for a number of 'tabs'.
 *
 * @param springCount Number of 'tabs', amount of springs desired.
 */
class SwayAnimator(springCount: Int) {

    private val springs = mutableListOf<SpringAnimation>()
    private val listeners = mutableListOf<SwayAnimatorListener>()
    /**
     * Stays -1 until the first tap, so until then rightward propagation applies to every index and
     * leftward propagation to none.
     */
    private var currentTappedTile = -1

    init {
        for (i in 0 until springCount) {
            val positionHolder = FloatValueHolder()
            val spring = SpringAnimation(positionHolder)
            spring.spring = SpringForce(0f)
                .setDampingRatio(SpringForce.DAMPING_RATIO_NO_BOUNCY)
                .setStiffness(500f)

            spring.addUpdateListener { _, value, _ ->
                val delta = spring.spring.finalPosition - value

                // With index 2 of 5 tapped at value 10 and aiming at 100, springs 3 and 1 both get
                // 10 + 0.7 × 90 = 73, then pass it on to springs 4 and 0.
                if (currentTappedTile <= i && i <= springs.size - 2) {
                    springs[i + 1].spring.finalPosition =
                        value + FINAL_POS_FACTOR * (spring.spring.finalPosition - value)
                    springs[i + 1].start()
                }

                if (1 <= i && i <= currentTappedTile) {
                    springs[i - 1].spring.finalPosition =
                        value + FINAL_POS_FACTOR * (spring.spring.finalPosition - value)
                    springs[i - 1].start()
                }

                // Notify listeners of updated values
                for (listener in listeners) {
                    listener.onUpdate(i, delta)
                }
            }

            springs.add(i, spring)
            spring.start()
        }
    }

    /**
     * tappedTile must be a valid spring index. It is stored before the start so that the update
     * callbacks propagate outward from it.
     */
    fun setSpringsEndValue(endValue: Double, tappedTile: Int) {
        currentTappedTile = tappedTile
        springs[currentTappedTile].spring.finalPosition = endValue.toFloat()
        springs[currentTappedTile].start()
    }

    fun addListener(listener: SwayAnimatorListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: SwayAnimatorListener) {
        listeners.remove(listener)
    }

    fun removeAllListeners() {
        listeners.clear()
    }

    companion object {

        const val FINAL_POS_FACTOR = 0.7f
    }
}
