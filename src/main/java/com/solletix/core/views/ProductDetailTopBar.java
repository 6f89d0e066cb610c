package com.solletix.core.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.solletix.core.extensions.ProductInfoViewExtensionPoint;
import com.solletix.core.viewmodels.ProductInfoViewModel;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * The bar at the top of the product detail that shows the product's info once the info block of
 * the page has scrolled away.
 */
public class ProductDetailTopBar extends LinearLayout {

    private final ProductInfoView productInfoView;

    public ProductDetailTopBar(Context context) {
        this(context, null);
    }

    public ProductDetailTopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        productInfoView = new ProductInfoView(context, ProductInfoViewExtensionPoint.Situation.DETAIL_ITEM);
        productInfoView.setContentHorizontalGravity(Gravity.CENTER_HORIZONTAL);
        addView(productInfoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public ProductInfoView getProductInfoView() {
        return productInfoView;
    }

    public Disposable bindViewModel(ProductInfoViewModel viewModel) {
        return productInfoView.bindViewModel(viewModel);
    }
}
