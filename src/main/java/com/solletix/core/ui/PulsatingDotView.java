package com.solletix.core.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A dot with a ring that grows out of it and fades, over and over: each pulse lasts the
 * animation duration and pulses start one delay apart. The dot takes the foreground colour.
 */
public class PulsatingDotView extends View {

    private static final float DOT_FRACTION = 0.4f;

    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pulsePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int animationDuration = 1000;
    private int animationDelay = 1000;
    private ValueAnimator animator;
    private float pulseFraction;

    public PulsatingDotView(Context context) {
        this(context, null);
    }

    public PulsatingDotView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColor(0xFF000000);
    }

    public void setColor(int color) {
        dotPaint.setColor(color);
        pulsePaint.setColor(color);
        invalidate();
    }

    public void setAnimationDuration(int animationDuration) {
        this.animationDuration = animationDuration;
    }

    public void setAnimationDelay(int animationDelay) {
        this.animationDelay = animationDelay;
    }

    /** Starts (true) or stops (false) the pulsing. */
    public void updateDot(boolean pulsating) {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        pulseFraction = 0f;
        if (pulsating) {
            int total = Math.max(1, animationDuration + animationDelay);
            float activeShare = animationDuration / (float) total;
            animator = ValueAnimator.ofFloat(0f, 1f);
            animator.setDuration(total);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.addUpdateListener(a -> {
                float t = (float) a.getAnimatedValue();
                pulseFraction = t < activeShare ? t / activeShare : 0f;
                invalidate();
            });
            animator.start();
        }
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) animator.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float maxRadius = Math.min(cx, cy);
        float dotRadius = maxRadius * DOT_FRACTION;
        if (pulseFraction > 0f) {
            pulsePaint.setAlpha((int) (0xFF * (1f - pulseFraction)));
            canvas.drawCircle(cx, cy, dotRadius + (maxRadius - dotRadius) * pulseFraction, pulsePaint);
        }
        canvas.drawCircle(cx, cy, dotRadius, dotPaint);
    }
}
