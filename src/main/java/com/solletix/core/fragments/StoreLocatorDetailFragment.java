package com.solletix.core.fragments;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solletix.core.SolletixApplication;
import com.solletix.core.library.util.SystemFontScale;
import com.solletix.core.util.CrashReporter;
import com.solletix.core.viewmodels.StoreDetailViewModel;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * One store of the store locator: address, opening times, directions.
 */
public class StoreLocatorDetailFragment extends Fragment {

    @Inject Provider<StoreDetailViewModel.Dependencies> viewModelDependenciesProvider;
    @Inject CrashReporter crashReporter;
    @Inject SystemFontScale fontScale;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        SolletixApplication.getComponent().inject(this);
        super.onCreate(savedInstanceState);
    }
}
