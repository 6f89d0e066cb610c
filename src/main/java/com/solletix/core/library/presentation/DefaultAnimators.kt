package com.solletix.core.library.presentation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View

/**
 * The animators the screens share: fades, a background color change and an animator that only
 * runs an action when it starts (to start something with its own timing inside an AnimatorSet).
 */
object DefaultAnimators {

    private const val DEFAULT_DURATION = 300L

    /** Alpha from 0 to 1. */
    @JvmStatic
    fun fadeIn(view: View): ObjectAnimator =
        ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f).setDuration(DEFAULT_DURATION)

    /** Alpha from 1 to 0. */
    @JvmStatic
    fun fadeOut(view: View): ObjectAnimator =
        ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0f).setDuration(DEFAULT_DURATION)

    /** A fade in when [toVisible], else a fade out. */
    @JvmStatic
    fun fade(view: View, toVisible: Boolean): ObjectAnimator = if (toVisible) fadeIn(view) else fadeOut(view)

    /** The view's background color from [fromColor] to [toColor], or back when [reversed]. */
    @JvmStatic
    fun backgroundColor(view: View, fromColor: Int, toColor: Int, reversed: Boolean): ValueAnimator {
        val animator = if (reversed) ValueAnimator.ofObject(ArgbEvaluator(), toColor, fromColor)
        else ValueAnimator.ofObject(ArgbEvaluator(), fromColor, toColor)
        animator.addUpdateListener { view.setBackgroundColor(it.animatedValue as Int) }
        return animator.setDuration(DEFAULT_DURATION)
    }

    /** An animator of no duration that runs [action] when it starts. */
    @JvmStatic
    fun instantAnimator(action: () -> Unit): ValueAnimator =
        ValueAnimator.ofFloat(0f, 1f).setDuration(0).apply {
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    action()
                }
            })
        }
}
