package com.solletix.core.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.solletix.core.SolletixApplication;
import com.solletix.core.library.theming.ThemingEngine;

import javax.inject.Inject;

/**
 * A toolbar whose title is a centred text view of its own (themed as a TextView inside a
 * TextToolbar) instead of the platform's start-aligned title.
 */
public class TextToolbar extends Toolbar {

    @Inject
    ThemingEngine themingEngine;

    private TextView titleView;

    public TextToolbar(Context context) {
        this(context, null);
    }

    public TextToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        ensureTitleView();
    }

    @Override
    protected void inject() {
        SolletixApplication.getComponent().inject(this);
    }

    private void ensureTitleView() {
        if (titleView != null) return;
        titleView = new TextView(getContext());
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setGravity(Gravity.CENTER);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Override
    public void setTitle(CharSequence title) {
        // Called by the super constructor before the title view exists.
        ensureTitleView();
        titleView.setText(title);
    }

    @Override
    public CharSequence getTitle() {
        return titleView != null ? titleView.getText() : super.getTitle();
    }

    public TextView getTitleView() {
        return titleView;
    }
}
