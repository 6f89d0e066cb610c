package com.solletix.core.fragments.orders;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solletix.core.SolletixApplication;
import com.solletix.core.library.stores.StorefrontApiController;
import com.solletix.core.viewmodels.orders.OrderHistoryOverviewViewModel;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * The customer's order history.
 */
public class OrderHistoryOverviewFragment extends Fragment {

    @Inject Provider<OrderHistoryOverviewViewModel.Dependencies> viewModelDependenciesProvider;
    @Inject StorefrontApiController storefrontApiController;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        SolletixApplication.getComponent().inject(this);
        super.onCreate(savedInstanceState);
    }
}
