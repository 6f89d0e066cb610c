package com.solletix.core.ui;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.solletix.core.SolletixApplication;
import com.solletix.core.util.CrashReporter;

import javax.inject.Inject;

/**
 * A text view that shrinks its text, from the size it was given down to a minimum, until the text
 * fits its width within its maximum lines. A failure while fitting is reported as non-fatal and
 * leaves the text at its size.
 */
public class AutoResizeTextView extends AppCompatTextView {

    private static final float MIN_TEXT_SIZE_PX_FACTOR = 0.5f;

    @Inject
    CrashReporter crashReporter;

    private float maxTextSize;
    private float minTextSize;

    public AutoResizeTextView(Context context) {
        this(context, null);
    }

    public AutoResizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        SolletixApplication.getComponent().inject(this);
        maxTextSize = getTextSize();
        minTextSize = maxTextSize * MIN_TEXT_SIZE_PX_FACTOR;
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        maxTextSize = getTextSize();
        minTextSize = maxTextSize * MIN_TEXT_SIZE_PX_FACTOR;
        requestLayout();
    }

    public void setMinTextSize(float minTextSizePx) {
        minTextSize = minTextSizePx;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec) - getCompoundPaddingLeft() - getCompoundPaddingRight();
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED && width > 0) {
            try {
                fit(width);
            } catch (RuntimeException e) {
                crashReporter.reportNonFatal(e);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void fit(int width) {
        CharSequence text = getText();
        int maxLines = getMaxLines() > 0 ? getMaxLines() : Integer.MAX_VALUE;
        TextPaint paint = new TextPaint(getPaint());
        float size = maxTextSize;
        while (size > minTextSize) {
            paint.setTextSize(size);
            StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), paint, width)
                    .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                    .setLineSpacing(getLineSpacingExtra(), getLineSpacingMultiplier())
                    .setIncludePad(getIncludeFontPadding())
                    .build();
            boolean wordBroken = false;
            for (int i = 0; i < layout.getLineCount() - 1; i++) {
                char last = text.charAt(Math.max(layout.getLineEnd(i) - 1, 0));
                if (!Character.isWhitespace(last) && last != '-') wordBroken = true;
            }
            if (layout.getLineCount() <= maxLines && !wordBroken) break;
            size -= 1f;
        }
        if (getPaint().getTextSize() != Math.max(size, minTextSize)) {
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, Math.max(size, minTextSize));
        }
    }
}
