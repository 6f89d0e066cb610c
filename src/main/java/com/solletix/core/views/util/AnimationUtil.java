package com.solletix.core.views.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.solletix.core.viewmodels.helpers.Change;

/**
 * Small view animations shared by the views: fading views in and out and swapping images.
 */
public final class AnimationUtil {

    private static final int DEFAULT_DURATION = 300;

    private AnimationUtil() {
    }

    /**
     * Shows or hides the view, fading when the change is animated.
     */
    public static void changeVisible(View view, Change<Boolean> visible) {
        changeVisible(view, visible, 0f, DEFAULT_DURATION);
    }

    /**
     * Shows or hides the view. A shown view goes to full alpha; a hidden one goes to hiddenAlpha
     * and, at alpha 0, becomes invisible. An animated change fades over the given duration,
     * otherwise the end state is set at once.
     */
    public static void changeVisible(View view, Change<Boolean> visible, float hiddenAlpha, int duration) {
        if (view == null) {
            return;
        }
        view.animate().cancel();
        final boolean show = Boolean.TRUE.equals(visible.value);
        if (show) {
            view.setVisibility(View.VISIBLE);
            if (visible.animated) {
                view.animate().alpha(1f).setDuration(duration).setListener(null).start();
            } else {
                view.setAlpha(1f);
            }
        } else {
            if (visible.animated) {
                view.animate().alpha(hiddenAlpha).setDuration(duration).setListener(new AnimatorListenerAdapter() {
                    private boolean cancelled;

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        cancelled = true;
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        view.animate().setListener(null);
                        if (!cancelled && hiddenAlpha == 0f) {
                            view.setVisibility(View.INVISIBLE);
                        }
                    }
                }).start();
            } else {
                view.setAlpha(hiddenAlpha);
                if (hiddenAlpha == 0f) {
                    view.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    /**
     * Puts the change's drawable into the image view, cross-fading it in when animated.
     */
    public static void updateImage(ImageView imageView, Change<? extends Drawable> change) {
        if (imageView == null) {
            return;
        }
        imageView.animate().cancel();
        imageView.setImageDrawable(change.value);
        if (change.animated) {
            imageView.setAlpha(0f);
            imageView.animate().alpha(1f).setDuration(DEFAULT_DURATION).start();
        } else {
            imageView.setAlpha(1f);
        }
    }

    /**
     * The value as a fraction of max, clamped to 0..1.
     */
    public static float normalize(float value, float max) {
        if (max == 0f) {
            return value > 0f ? 1f : 0f;
        }
        return Math.max(0f, Math.min(1f, value / max));
    }
}
