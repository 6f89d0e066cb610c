package com.solletix.core.fragments.storehub;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solletix.core.SolletixApplication;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.viewmodels.storehub.StoreHubQrCodeViewModel;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * The store hub's QR code of the customer card.
 */
public class StoreHubQrCodeFragment extends Fragment {

    @Inject Provider<StoreHubQrCodeViewModel.Dependencies> viewModelDependenciesProvider;
    @Inject Resources hsResources;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        SolletixApplication.getComponent().inject(this);
        super.onCreate(savedInstanceState);
    }
}
