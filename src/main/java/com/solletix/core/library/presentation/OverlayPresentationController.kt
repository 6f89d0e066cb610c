package com.solletix.core.library.presentation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.ColorUtils
import com.solletix.core.SolletixApplication
import com.solletix.core.library.stores.StoreTheme
import javax.inject.Inject

/**
 * Shows and hides the container a presented fragment lives in (see [PresentationContext]): the
 * [transition] animates the container in over the screen, with a scrim behind it, and out again.
 */
class OverlayPresentationController(
    private val container: ViewGroup,
    private val transition: Transition
) {
    private var running: Animator? = null

    /** Makes the container visible, animated or at once. */
    fun show(animated: Boolean) {
        running?.cancel()
        container.visibility = View.VISIBLE
        transition.applyScrim(container)
        if (animated) {
            running = transition.appear(container).also { it.start() }
        } else {
            transition.reset(container)
        }
    }

    /** Hides the container, animated or at once, and then runs [onHidden]. */
    fun hide(animated: Boolean, onHidden: () -> Unit) {
        running?.cancel()
        if (!animated) {
            container.visibility = View.GONE
            onHidden()
            return
        }
        running = transition.disappear(container).also {
            it.addListener(object : AnimatorListenerAdapter() {
                private var cancelled = false
                override fun onAnimationCancel(animation: Animator) {
                    cancelled = true
                }

                override fun onAnimationEnd(animation: Animator) {
                    container.visibility = View.GONE
                    transition.reset(container)
                    if (!cancelled) onHidden()
                }
            })
            it.start()
        }
    }

    /** Ends a running animation at its end state. */
    fun finishAnimations() {
        running?.end()
        running = null
    }

    /**
     * How a presented container comes in and goes out. The scrim behind it takes the store
     * theme's scrim alpha.
     */
    abstract class Transition {
        @Inject
        lateinit var storeTheme: StoreTheme

        init {
            SolletixApplication.getComponent().inject(this)
        }

        abstract fun appear(container: View): Animator

        abstract fun disappear(container: View): Animator

        /** Puts the container back in its shown position. */
        open fun reset(container: View) {
            container.translationY = 0f
            container.alpha = 1f
        }

        fun applyScrim(container: View) {
            container.setBackgroundColor(ColorUtils.setAlphaComponent(Color.BLACK, (storeTheme.scrimAlpha * 255).toInt()))
        }
    }

    /** Slides the container up from the bottom edge and back down. */
    class BottomSlideOver : Transition() {
        override fun appear(container: View): Animator {
            val height = container.height.takeIf { it > 0 } ?: container.resources.displayMetrics.heightPixels
            container.translationY = height.toFloat()
            return ObjectAnimator.ofFloat(container, View.TRANSLATION_Y, height.toFloat(), 0f).setDuration(DURATION)
        }

        override fun disappear(container: View): Animator =
            ObjectAnimator.ofFloat(container, View.TRANSLATION_Y, 0f, container.height.toFloat()).setDuration(DURATION)
    }

    /** Fades the container in and out. */
    class Fade : Transition() {
        override fun appear(container: View): Animator {
            container.alpha = 0f
            return ObjectAnimator.ofFloat(container, View.ALPHA, 0f, 1f).setDuration(DURATION)
        }

        override fun disappear(container: View): Animator =
            ObjectAnimator.ofFloat(container, View.ALPHA, 1f, 0f).setDuration(DURATION)
    }

    companion object {
        private const val DURATION = 300L
    }
}
