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
 * Lets the user pick a new quantity for a cart line: 1 up to the view model's maximum, or up to
 * the restricted stock when the line has one.
 */
public class CartQuantityDialogFragment extends DialogFragment {

    private static final String KEY_EVENT = "change_quantity_event";

    @Inject CartQuantityDialogViewModel.Factory viewModelFactory;

    public static CartQuantityDialogFragment newInstance(ProductCartItemViewModel.ChangeQuantityEvent event) {
        CartQuantityDialogFragment fragment = new CartQuantityDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable(KEY_EVENT, event);
        fragment.setArguments(args);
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
        ProductCartItemViewModel.ChangeQuantityEvent event =
                (ProductCartItemViewModel.ChangeQuantityEvent) requireArguments().getSerializable(KEY_EVENT);
        CartQuantityDialogViewModel viewModel = viewModelFactory.create(event.item);
        int max = viewModel.getMaxQuantity();
        if (event.restrictedStock != null) {
            max = Math.min(max, Math.max(event.restrictedStock, 1));
        }
        String[] quantities = new String[max];
        for (int i = 0; i < max; i++) {
            quantities[i] = String.valueOf(i + 1);
        }
        int checked = viewModel.getCurrentQuantity() - 1;
        return new AlertDialog.Builder(requireContext())
                .setTitle(viewModel.getTitle())
                .setSingleChoiceItems(quantities, checked < max ? checked : -1, (dialog, which) -> {
                    if (which != checked) {
                        viewModel.selectQuantity(which + 1);
                    }
                    dialog.dismiss();
                })
                .create();
    }
}
