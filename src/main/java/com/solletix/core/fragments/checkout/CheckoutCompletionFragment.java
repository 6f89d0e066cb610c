package com.solletix.core.fragments.checkout;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solletix.core.SolletixApplication;
import com.solletix.core.viewmodels.checkout.CheckoutCompletionViewModel;

import javax.inject.Inject;

/**
 * Native checkout step: the confirmation after the order was placed.
 */
public class CheckoutCompletionFragment extends Fragment {

    @Inject CheckoutCompletionViewModel.Factory viewModelFactory;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        SolletixApplication.getComponent().inject(this);
        super.onCreate(savedInstanceState);
    }
}
