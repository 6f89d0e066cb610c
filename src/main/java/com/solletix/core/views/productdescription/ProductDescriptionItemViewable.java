package com.solletix.core.views.productdescription;

import android.view.View;

import com.solletix.core.views.Viewable;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * The view of one item of the product description stack.
 *
 * @param <VM> the item's view model type
 */
public interface ProductDescriptionItemViewable<VM> extends Viewable<View> {

    /**
     * Shows the view model until the returned disposable is disposed.
     */
    Disposable bindViewModel(VM viewModel);
}
