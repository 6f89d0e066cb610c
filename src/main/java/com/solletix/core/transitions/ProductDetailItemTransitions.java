package com.solletix.core.transitions;

import android.transition.ChangeBounds;
import android.transition.Fade;
import android.transition.Transition;
import android.transition.TransitionSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

/**
 * The transitions of a product page between its main page (state 0) and its secondary page (the
 * description, any other state): the containers move and resize to their new bounds while the
 * page that comes in fades in and the one that goes fades out.
 */
public class ProductDetailItemTransitions {

    private static final long DURATION = 350;

    /** The transition into the page of {@code state}. */
    public Transition getStateChangeTransition(int state) {
        TransitionSet set = new TransitionSet();
        set.setOrdering(TransitionSet.ORDERING_TOGETHER);
        set.addTransition(new ChangeBounds());
        set.addTransition(new Fade());
        set.setDuration(DURATION);
        // Opening the secondary page slows down into place; going back speeds up away from it.
        set.setInterpolator(state == 0 ? new AccelerateInterpolator() : new DecelerateInterpolator());
        return set;
    }

    /**
     * Puts back the layout height a view had before a transition stretched it, once the transition
     * ends or is cancelled.
     */
    public static class RestoringAnimationListener implements Transition.TransitionListener {
        private final View view;
        private final int height;

        public RestoringAnimationListener(View view, int height) {
            this.view = view;
            this.height = height;
        }

        private void restore() {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (layoutParams != null && layoutParams.height != height) {
                layoutParams.height = height;
                view.setLayoutParams(layoutParams);
            }
        }

        @Override
        public void onTransitionStart(Transition transition) {
        }

        @Override
        public void onTransitionEnd(Transition transition) {
            restore();
        }

        @Override
        public void onTransitionCancel(Transition transition) {
            restore();
        }

        @Override
        public void onTransitionPause(Transition transition) {
        }

        @Override
        public void onTransitionResume(Transition transition) {
        }
    }
}
