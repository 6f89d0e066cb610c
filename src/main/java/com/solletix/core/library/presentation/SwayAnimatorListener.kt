package com.solletix.core.library.presentation

/** Told on every frame of a [SwayAnimator] spring: the tile's index and the distance still to travel. */
interface SwayAnimatorListener {
    fun onUpdate(index: Int, delta: Float)
}
