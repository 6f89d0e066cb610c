package com.solletix.core.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jakewharton.rxbinding4.view.RxView;
import com.solletix.core.R;
import com.solletix.core.viewmodels.cart.VoucherCartItemViewModel;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * A voucher line of the cart: its title and description, and a button that removes it.
 */
public class CartVoucherItemView extends LinearLayout {

    private final TextView titleView;
    private final TextView descriptionView;
    private final TextView deleteButton;

    public CartVoucherItemView(Context context) {
        this(context, null);
    }

    public CartVoucherItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        titleView = new TextView(context);
        descriptionView = new TextView(context);
        texts.addView(titleView);
        texts.addView(descriptionView);
        addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        deleteButton = new TextView(context);
        deleteButton.setText(R.string.cart_item_remove);
        addView(deleteButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public Disposable bindViewModel(VoucherCartItemViewModel viewModel) {
        titleView.setText(viewModel.getTitle());
        descriptionView.setText(viewModel.getDescription());
        return RxView.clicks(deleteButton).subscribe(click -> viewModel.deleteButtonClicked());
    }
}
