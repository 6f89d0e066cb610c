package com.solletix.core.views.productdescription;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.solletix.core.viewmodels.productdescription.ProductDescriptionStackViewModel;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * The stack of description items under the product detail's main page. It tells its view model
 * when it first comes into view, so the items load only when the user gets there.
 */
public class ProductDescriptionStackView extends LinearLayout {

    private final CompositeDisposable itemBindings = new CompositeDisposable();

    public ProductDescriptionStackView(Context context) {
        this(context, null);
    }

    public ProductDescriptionStackView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public Disposable bindViewModel(ProductDescriptionStackViewModel viewModel) {
        ViewTreeObserver.OnGlobalLayoutListener appearance = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (isShown() && getHeight() >= 0) {
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    viewModel.onWillAppear();
                }
            }
        };
        getViewTreeObserver().addOnGlobalLayoutListener(appearance);
        return new CompositeDisposable(
                Disposable.fromAction(() -> getViewTreeObserver().removeOnGlobalLayoutListener(appearance)),
                Disposable.fromAction(itemBindings::clear));
    }

    /**
     * Adds an item's view to the bottom of the stack and binds it until the stack is unbound.
     */
    public <VM> void addItem(ProductDescriptionItemViewable<VM> viewable, VM viewModel) {
        addView(viewable.asView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        itemBindings.add(viewable.bindViewModel(viewModel));
    }
}
