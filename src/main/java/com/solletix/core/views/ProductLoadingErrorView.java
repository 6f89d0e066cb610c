package com.solletix.core.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.solletix.core.R;
import com.solletix.core.SolletixApplication;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.theming.ThemingEngine;
import com.solletix.core.library.theming.utils.ThemingUtils;

import javax.inject.Inject;

/**
 * Shown in place of a product that could not be loaded: an icon and a message.
 */
public class ProductLoadingErrorView extends FrameLayout {

    @Inject ThemingEngine themingEngine;
    @Inject Resources resources;

    public ProductLoadingErrorView(Context context) {
        this(context, null);
    }

    public ProductLoadingErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        SolletixApplication.getComponent().inject(this);
    }

    public static ProductLoadingErrorView newInstance(LayoutInflater inflater, ViewGroup parent) {
        return (ProductLoadingErrorView) inflater.inflate(R.layout.product_loading_error_view, parent, false);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        TextView text = findViewById(R.id.error_text);
        text.setText(resources.getString(R.string.product_loading_error_text));
        ImageView icon = findViewById(R.id.error_icon);
        icon.setImageDrawable(resources.getDrawable(R.string.asset_product_loading_error_icon));
        ThemingUtils.themeIfNeeded(themingEngine, this);
    }
}
