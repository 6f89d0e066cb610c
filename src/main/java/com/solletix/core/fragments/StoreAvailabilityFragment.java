package com.solletix.core.fragments;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solletix.core.SolletixApplication;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreTheme;
import com.solletix.core.models.catalog.products.VariableProductConfiguration;
import com.solletix.core.viewmodels.MainActivityViewModel;
import com.solletix.core.viewmodels.StoreAvailabilityViewModel;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Which stores have a product, for the configuration chosen so far.
 */
public class StoreAvailabilityFragment extends Fragment implements FragmentInterface, FragmentResultProvider {

    @Inject Provider<StoreAvailabilityViewModel.Dependencies> viewModelDependenciesProvider;
    @Inject StoreTheme storeTheme;
    @Inject Resources resources;

    private static final String KEY_PRODUCT_ID = "store_availability_product_id";
    private static final String KEY_PRODUCT_NAME = "store_availability_product_name";

    /** The configuration chosen so far; kept on this instance only. */
    @Nullable
    private VariableProductConfiguration configuration;

    @Nullable
    private MainActivityViewModel.FragmentResultCallback resultCallback;

    public static StoreAvailabilityFragment newInstance(String productId, String productName, @Nullable VariableProductConfiguration configuration) {
        StoreAvailabilityFragment fragment = new StoreAvailabilityFragment();
        Bundle args = new Bundle();
        args.putString(KEY_PRODUCT_ID, productId);
        args.putString(KEY_PRODUCT_NAME, productName);
        fragment.setArguments(args);
        fragment.configuration = configuration;
        return fragment;
    }

    @Nullable
    public VariableProductConfiguration getConfiguration() {
        return configuration;
    }

    @Override
    public void setResultCallback(MainActivityViewModel.FragmentResultCallback callback) {
        this.resultCallback = callback;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        SolletixApplication.getComponent().inject(this);
        super.onCreate(savedInstanceState);
    }
}
