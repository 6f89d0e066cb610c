package com.solletix.core.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A round hotspot marker (on lookbook images): a filled circle in the background colour with a
 * "+" in the foreground colour. Theme rules set both colours.
 */
public class HotspotView extends View {

    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint plusPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public HotspotView(Context context) {
        this(context, null);
    }

    public HotspotView(Context context, AttributeSet attrs) {
        super(context, attrs);
        circlePaint.setColor(0xFFFFFFFF);
        plusPaint.setColor(0xFF000000);
        plusPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    public void setBackgroundColor(int color) {
        circlePaint.setColor(color);
        invalidate();
    }

    public void setForegroundColor(int color) {
        plusPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy);
        canvas.drawCircle(cx, cy, radius, circlePaint);
        float arm = radius * 0.4f;
        plusPaint.setStrokeWidth(Math.max(1f, radius * 0.12f));
        canvas.drawLine(cx - arm, cy, cx + arm, cy, plusPaint);
        canvas.drawLine(cx, cy - arm, cx, cy + arm, plusPaint);
    }
}
