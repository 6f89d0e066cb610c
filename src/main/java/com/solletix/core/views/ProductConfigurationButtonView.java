package com.solletix.core.views;

import android.content.Context;
import android.util.AttributeSet;

import com.solletix.core.SolletixApplication;
import com.solletix.core.library.theming.ThemingEngine;
import com.solletix.core.library.theming.utils.ThemingUtils;
import com.solletix.core.ui.Button;
import com.solletix.core.viewmodels.detail.ProductConfigurationButtonViewModel;
import com.jakewharton.rxbinding4.view.RxView;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import javax.inject.Inject;

/**
 * The button that opens the configuration (size, colour) of a product.
 */
public class ProductConfigurationButtonView extends Button {

    @Inject ThemingEngine themingEngine;

    public ProductConfigurationButtonView(Context context) {
        this(context, null);
    }

    public ProductConfigurationButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void inject() {
        SolletixApplication.getComponent().inject(this);
    }

    /**
     * Shows "title: value" for the item, or the title alone while no option is chosen; a tap
     * opens the item's options.
     */
    public Disposable bindViewModel(ProductConfigurationButtonViewModel viewModel) {
        CompositeDisposable disposable = new CompositeDisposable();
        disposable.add(viewModel.getValueString().subscribe(value -> {
            setText(value.isPresent() ? viewModel.getTitle() + ": " + value.get() : viewModel.getTitle());
            setFilled(value.isPresent());
        }));
        disposable.add(RxView.clicks(this).subscribe(click -> viewModel.onClick()));
        ThemingUtils.themeIfNeeded(themingEngine, this);
        return disposable;
    }
}
