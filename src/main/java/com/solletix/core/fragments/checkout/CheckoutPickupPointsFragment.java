package com.solletix.core.fragments.checkout;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solletix.core.SolletixApplication;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.viewmodels.checkout.PickUpPointsViewModel;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Native checkout step: choosing a pick-up point for the shipment.
 */
public class CheckoutPickupPointsFragment extends Fragment {

    @Inject Provider<PickUpPointsViewModel.Dependencies> viewModelDependenciesProvider;
    @Inject Resources resources;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        SolletixApplication.getComponent().inject(this);
        super.onCreate(savedInstanceState);
    }
}
