package com.solletix.core.fragments;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solletix.core.SolletixApplication;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.viewmodels.search.BarcodeScannerViewModel;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Scans a product barcode with the camera to search for it.
 */
public class BarcodeScannerFragment extends Fragment {

    @Inject Provider<BarcodeScannerViewModel> viewModelProvider;
    @Inject Resources resources;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        SolletixApplication.getComponent().inject(this);
        super.onCreate(savedInstanceState);
    }
}
