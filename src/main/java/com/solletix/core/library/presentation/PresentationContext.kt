package com.solletix.core.library.presentation

import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.solletix.core.util.Optional
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * One fragment at a time presented over the screen in [container] (the full-screen overlay, the
 * bottom slide-over). Presenting replaces what was presented; the presented fragment survives a
 * re-created activity through [onSaveInstanceState] and [onRestoreInstanceState].
 */
class PresentationContext<T : Any>(
    private val container: ViewGroup,
    private val fragmentManager: FragmentManager,
    transition: OverlayPresentationController.Transition
) {
    private val controller = OverlayPresentationController(container, transition)
    private val presented = BehaviorSubject.createDefault(Optional.empty<T>())

    /** The presented fragment now and whenever it changes; empty while nothing is presented. */
    fun presentedFragment(): Observable<Optional<T>> = presented

    fun currentPresentedFragment(): Optional<T> = presented.value ?: Optional.empty()

    fun isPresenting(): Boolean = currentPresentedFragment().isPresent

    fun present(fragment: T, animated: Boolean) {
        if (currentPresentedFragment().valueOrNull === fragment) return
        fragmentManager.beginTransaction()
            .replace(container.id, fragment as Fragment, tag)
            .commitNowAllowingStateLoss()
        presented.onNext(Optional.of(fragment))
        controller.show(animated)
    }

    fun dismiss(animated: Boolean) {
        val fragment = currentPresentedFragment().valueOrNull ?: return
        presented.onNext(Optional.empty())
        controller.hide(animated) {
            if (!fragmentManager.isDestroyed) {
                fragmentManager.beginTransaction().remove(fragment as Fragment).commitAllowingStateLoss()
            }
        }
    }

    /** Ends running animations, so nothing animates while the activity is paused. */
    fun onPause() {
        controller.finishAnimations()
    }

    fun onSaveInstanceState(bundle: Bundle) {
        bundle.putBoolean(KEY_PRESENTING, isPresenting())
    }

    /** Takes back the fragment the fragment manager restored into the container. */
    fun onRestoreInstanceState(bundle: Bundle?) {
        if (bundle?.getBoolean(KEY_PRESENTING) != true) return
        @Suppress("UNCHECKED_CAST")
        val fragment = fragmentManager.findFragmentByTag(tag) as? T ?: return
        presented.onNext(Optional.of(fragment))
        controller.show(false)
    }

    /** The fragment tag, one per container. */
    private val tag: String
        get() = "$TAG_PREFIX${container.id}"

    companion object {
        private const val TAG_PREFIX = "PresentationContext.presented."
        private const val KEY_PRESENTING = "PresentationContext.presenting"

        /** A context that fades full-screen overlays in over everything. */
        @JvmStatic
        fun <T : Any> createOverlay(container: ViewGroup, fragmentManager: FragmentManager): PresentationContext<T> =
            PresentationContext(container, fragmentManager, OverlayPresentationController.Fade())

        /** A context that slides fragments up from the bottom. */
        @JvmStatic
        fun <T : Any> createBottomSlideOver(container: ViewGroup, fragmentManager: FragmentManager): PresentationContext<T> =
            PresentationContext(container, fragmentManager, OverlayPresentationController.BottomSlideOver())
    }
}
