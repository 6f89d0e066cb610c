package com.solletix.core.views.productdescription;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.solletix.core.library.productdetail.description.ProductDescriptionItemImpl;
import com.solletix.core.viewmodels.productdescription.PDVKeyActionButtonsViewModel;
import com.solletix.core.viewmodels.productdescription.ProductDescriptionStackViewModel;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * The stack of description items under the product detail's main page, starting with the glance
 * item (caption and description) of the product, then its key action buttons and its related
 * products. It tells its view
 * model when it first comes into view.
 */
@SuppressWarnings("unchecked")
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
                if (isShown()) {
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    viewModel.onWillAppear();
                }
            }
        };
        getViewTreeObserver().addOnGlobalLayoutListener(appearance);
        itemBindings.clear();
        removeAllViews();
        addItem(new ProductDescriptionGlanceItemViewable(getContext()),
                viewModel.getItemProvider().glanceItemViewModel(viewModel.getProductInfo()));
        PDVKeyActionButtonsViewModel keyActions = viewModel.getItemProvider()
                .keyActionButtons(viewModel.getItemProvider().keyActionButtonItems(viewModel.getProductInfo())).getViewModel();
        addItem(new PDVKeyActionButtonsViewable(getContext()), keyActions);
        itemBindings.add(keyActions.navigationRequests().subscribe(viewModel::navigate));
        itemBindings.add(viewModel.getRelatedProductItems().subscribe(items -> {
            for (ProductDescriptionItemImpl item : items) {
                addItem((ProductDescriptionItemViewable<Object>) item.getViewable(getContext()), item.getViewModel());
            }
        }));
        return new CompositeDisposable(
                Disposable.fromAction(() -> getViewTreeObserver().removeOnGlobalLayoutListener(appearance)),
                Disposable.fromAction(itemBindings::clear));
    }

    /**
     * Adds an item's view to the bottom of the stack and binds it until the stack is unbound.
     */
    private <VM> void addItem(ProductDescriptionItemViewable<VM> viewable, VM viewModel) {
        addView(viewable.asView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        itemBindings.add(viewable.bindViewModel(viewModel));
    }
}
