/*
 * A themed button that shows a key and an optional value from
 * BuyProductConfigurationButtonViewModel, switches its filled look on whether a value exists, and
 * takes style classes from the view model's state. bindViewModel wires all three streams plus
 * click forwarding and returns one Disposable that tears them all down.
 */
package com.solletix.core.views;

import android.content.Context;
import android.util.AttributeSet;

import com.solletix.core.SolletixApplication;
import com.solletix.core.library.reactive.bindings.RxView;
import com.solletix.core.library.theming.ThemingEngine;
import com.solletix.core.ui.Button;
import com.solletix.core.viewmodels.detail.BuyProductConfigurationButtonViewModel;

import javax.inject.Inject;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

public class BuyProductConfigurationButtonView extends Button {
    private static final String KEY_VALUE_SEPARATOR = ": ";
    private String key;

    @Inject
    public ThemingEngine themingEngine;

    public BuyProductConfigurationButtonView(Context context) {
        this(context, null);
    }

    public BuyProductConfigurationButtonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BuyProductConfigurationButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Fills themingEngine during construction, so it is set before bindViewModel uses it.
        SolletixApplication.getComponent().inject(this);
    }

    public Disposable bindViewModel(BuyProductConfigurationButtonViewModel viewModel) {
        // key is stored first because updateValue builds the text from it, and the value stream
        // may emit as soon as it is subscribed.
        key = viewModel.getKeyLabelText();
        return new CompositeDisposable(
                viewModel.getStyleClassForState().subscribe(RxView.applyStyleClass(this, themingEngine)::onNext),
                viewModel.getValueLabelText().subscribe((value) -> updateValue(value.getValueOrNull())),
                viewModel.bindView(this)
        );
    }

    /**
     * With key "Size", value "M" gives "Size: M" and a filled button; null gives just "Size" and
     * an unfilled one.
     */
    private void updateValue(String value) {
        if (value == null) {
            setText(key);
        } else {
            setText(key + KEY_VALUE_SEPARATOR + value);
        }

        setFilled(value != null);
    }
}
