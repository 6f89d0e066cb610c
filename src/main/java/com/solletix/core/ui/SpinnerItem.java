package com.solletix.core.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.solletix.core.SolletixApplication;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreTheme;
import com.solletix.core.library.theming.ThemingEngine;
import com.solletix.core.views.util.ViewUtils;

import javax.inject.Inject;

/**
 * One row of a {@link Spinner}: the option's label, marked selected when it is the current choice
 * and themed by the engine like any other view.
 */
public class SpinnerItem extends AppCompatTextView {

    @Inject
    ThemingEngine engine;

    @Inject
    StoreTheme storeTheme;

    @Inject
    Resources resources;

    private Spinner.SpinnerOption option;

    public SpinnerItem(Context context) {
        this(context, null);
    }

    public SpinnerItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        SolletixApplication.getComponent().inject(this);
        int padding = ViewUtils.dpToPx(12);
        setPadding(padding, padding, padding, padding);
        setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        setSingleLine(true);
    }

    public void bind(Spinner.SpinnerOption option, boolean selected) {
        this.option = option;
        setText(option != null ? option.getValue() : null);
        setSelected(selected);
        engine.themeView(this);
    }

    public Spinner.SpinnerOption getOption() {
        return option;
    }
}
