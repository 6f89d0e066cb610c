package com.solletix.core.fragments;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.solletix.core.SolletixApplication;
import com.solletix.core.viewmodels.cart.CartQuantityDialogViewModel;
import com.solletix.core.viewmodels.cart.ProductCartItemViewModel;

import javax.inject.Inject;

/**
 * Lets the user pick a new quantity for a cart line: 1 up to the view model's maximum. Lines
 * with a restricted stock do not get here; the cart sets their quantity to the stock directly.
 */
public class CartQuantityDialogFragment extends DialogFragment {

    @Inject CartQuantityDialogViewModel.Factory viewModelFactory;

    /**
     * The cart line to change; kept on this instance only (the cart item is live state), so a
     * dialog recreated by the system without it closes.
     */
    @Nullable
    private ProductCartItemViewModel.ChangeQuantityEvent event;

    public static CartQuantityDialogFragment newInstance(ProductCartItemViewModel.ChangeQuantityEvent event) {
        CartQuantityDialogFragment fragment = new CartQuantityDialogFragment();
        fragment.event = event;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        SolletixApplication.getComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        if (event == null) {
            dismissAllowingStateLoss();
            return new AlertDialog.Builder(requireContext()).create();
        }
        CartQuantityDialogViewModel viewModel = viewModelFactory.create(event.item);
        int max = viewModel.getMaxQuantity();
        String[] quantities = new String[max];
        for (int i = 0; i < max; i++) {
            quantities[i] = String.valueOf(i + 1);
        }
        int checked = viewModel.getCurrentQuantity() - 1;
        return new AlertDialog.Builder(requireContext())
                .setTitle(viewModel.getTitle())
                .setSingleChoiceItems(quantities, checked, (dialog, which) -> {
                    if (which != checked) {
                        viewModel.selectQuantity(which + 1);
                    }
                    dialog.dismiss();
                })
                .create();
    }
}
