package com.solletix.core.fragments.orders;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solletix.core.SolletixApplication;
import com.solletix.core.viewmodels.orders.OrderHistoryDetailViewModel;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * One order of the customer's order history.
 */
public class OrderHistoryDetailFragment extends Fragment {

    @Inject Provider<OrderHistoryDetailViewModel.Dependencies> viewModelDependenciesProvider;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        SolletixApplication.getComponent().inject(this);
        super.onCreate(savedInstanceState);
    }
}
