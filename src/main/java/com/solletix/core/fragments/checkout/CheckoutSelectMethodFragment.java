package com.solletix.core.fragments.checkout;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solletix.core.SolletixApplication;
import com.solletix.core.fragments.FormComponentFragment;
import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.theming.ThemingEngine;
import com.solletix.core.viewmodels.checkout.CheckoutSelectMethodViewModel;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Native checkout step: choosing the shipping or payment method.
 */
public class CheckoutSelectMethodFragment extends Fragment {

    @Inject Provider<CheckoutSelectMethodViewModel.Dependencies> viewModelDependenciesProvider;
    @Inject ThemingEngine themingEngine;
    @Inject AnalyticsTracker analyticsTracker;
    @Inject FormComponentFragment.Dependencies formComponentDependencies;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        SolletixApplication.getComponent().inject(this);
        super.onCreate(savedInstanceState);
    }
}
