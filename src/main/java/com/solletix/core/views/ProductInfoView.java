package com.solletix.core.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.solletix.core.SolletixApplication;
import com.solletix.core.extensions.ProductInfoViewExtension;
import com.solletix.core.extensions.ProductInfoViewExtensionPoint;
import com.solletix.core.library.extensibility.ui.UnitContentManipulation;
import com.solletix.core.library.extensions.ExtensionManager;
import com.solletix.core.library.theming.utils.ThemingUtils;
import com.solletix.core.viewmodels.ProductInfoViewModel;
import com.solletix.core.views.util.UnitLinesManager;

import io.reactivex.rxjava3.disposables.Disposable;

import javax.inject.Inject;

/**
 * The info block of a product (name, price, availability). Its lines come from the extensions of
 * the product info extension point, which add them as named units through the lines manager.
 */
public class ProductInfoView extends LinearLayout implements ProductInfoViewExtensionPoint {

    @Inject ExtensionManager<ProductInfoViewExtensionPoint, ProductInfoViewExtension> extensionManager;

    private final Situation situation;
    private final UnitLinesManager lines = new UnitLinesManager(this, Gravity.START);

    public ProductInfoView(Context context, Situation situation) {
        super(context);
        this.situation = situation;
        initialize();
    }

    public ProductInfoView(Context context) {
        this(context, (AttributeSet) null);
    }

    public ProductInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.situation = Situation.DETAIL_ITEM;
        initialize();
    }

    private void initialize() {
        setOrientation(VERTICAL);
        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        SolletixApplication.getComponent().inject(this);
        ThemingUtils.setIsThemingRoot(this, true);
        extensionManager.loadExtensions(this);
    }

    /**
     * Aligns the lines horizontally (Gravity.START, CENTER_HORIZONTAL, END).
     */
    public void setContentHorizontalGravity(int gravity) {
        setGravity(gravity);
        lines.setGravity(gravity);
    }

    public Disposable bindViewModel(ProductInfoViewModel viewModel) {
        return extensionManager.callSubscription(extension -> extension.bindViewModel(viewModel));
    }

    @Override
    public UnitContentManipulation getLinesManager() {
        return lines;
    }

    @Override
    public Situation getViewSituation() {
        return situation;
    }
}
