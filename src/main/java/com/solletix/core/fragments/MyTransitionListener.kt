/*
 * Acts on a popover's transition through the fragment's popoverFragmentParent. The expanding flag,
 * fixed at construction, decides whether the start or the end callback does anything, so each
 * direction needs its own listener.
 */
package com.solletix.core.fragments

import android.transition.Transition
import android.view.View

import androidx.fragment.app.FragmentManager

/** Hides the promotion while the popover expands; once it collapses, shows the promotion again
 * and removes the popover fragment.
 * **/
class MyTransitionListener(
        val fragmentManager: FragmentManager?,
        val fragment: CartPromotionPopoverFragment,
        val expanding: Boolean
) : Transition.TransitionListener {



    override fun onTransitionStart(transition: Transition) {
        if(this.expanding) {
            this.fragment.popoverFragmentParent.promotionVisibility(fragment.promotionDrawerIndex, View.INVISIBLE)
        }
    }

    override fun onTransitionEnd(transition: Transition) {
        // Visibility is restored before the popover fragment is removed, and both steps use the
        // same promotionDrawerIndex that was used when hiding it.
        if(!this.expanding) {
            this.fragment.popoverFragmentParent.promotionVisibility(fragment.promotionDrawerIndex, View.VISIBLE)
            this.fragment.popoverFragmentParent.removePopoverFragment(fragment)
        }
    }

    override fun onTransitionCancel(transition: Transition) {

    }

    override fun onTransitionPause(transition: Transition) {

    }

    override fun onTransitionResume(transition: Transition) {

    }
}
