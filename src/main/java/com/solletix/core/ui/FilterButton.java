package com.solletix.core.ui;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jakewharton.rxbinding4.view.RxView;
import com.solletix.core.SolletixApplication;
import com.solletix.core.library.resources.Resources;

import io.reactivex.rxjava3.core.Observable;
import kotlin.Unit;

import javax.inject.Inject;

/**
 * The filter button of product lists: a title and, while filters are applied, a reset icon that
 * clears them. Clicks on the button open the filters; clicks on the reset icon come out of
 * {@link #resetClicks()}. While filtered the button is "filled" (activated state).
 */
public class FilterButton extends LinearLayout {

    @Inject
    Resources resources;

    private final TextView titleTextView;
    private final ImageView resetIconView;

    public FilterButton(Context context) {
        this(context, null);
    }

    public FilterButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        SolletixApplication.getComponent().inject(this);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        setClickable(true);
        titleTextView = new TextView(context);
        titleTextView.setEllipsize(TextUtils.TruncateAt.END);
        titleTextView.setDuplicateParentStateEnabled(true);
        addView(titleTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        resetIconView = new ImageView(context);
        resetIconView.setClickable(true);
        resetIconView.setVisibility(GONE);
        addView(resetIconView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public void setResetIcon(Drawable icon) {
        resetIconView.setImageDrawable(icon);
    }

    public void titleTextViewMaxLines(int maxLines) {
        titleTextView.setMaxLines(maxLines);
    }

    /** Clicks on the reset icon; the icon is only visible (and clickable) while filtered. */
    public Observable<Unit> resetClicks() {
        return RxView.clicks(resetIconView);
    }

    /** Fades the title to a new text; the same text is left alone. */
    public void animateText(String text) {
        if (TextUtils.equals(titleTextView.getText(), text)) return;
        titleTextView.setText(text);
        titleTextView.setAlpha(0f);
        ObjectAnimator.ofFloat(titleTextView, ALPHA, 0f, 1f).setDuration(200).start();
    }

    /** Shows the reset icon and the filled state while filters are applied. */
    public void handleUpdate(boolean isFiltered) {
        resetIconView.setVisibility(isFiltered ? VISIBLE : GONE);
        setActivated(isFiltered);
    }
}
