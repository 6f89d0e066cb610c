package com.solletix.core.views;

import android.content.Context;
import android.util.AttributeSet;

import com.solletix.core.SolletixApplication;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.viewmodels.HorizontalProductListViewModel;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * The popover that offers the bonus products of a cart promotion.
 */
public class BonusProductPopoverView extends PopoverView {

    @Inject Provider<HorizontalProductListViewModel> productListViewModelProvider;
    @Inject StoreConfiguration storeConfiguration;

    public BonusProductPopoverView(Context context) {
        this(context, null);
    }

    public BonusProductPopoverView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void inject() {
        SolletixApplication.getComponent().inject(this);
    }
}
