package com.solletix.core.fragments;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solletix.core.SolletixApplication;
import com.solletix.core.library.accounts.AccountManager;
import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.api.ApiService;
import com.solletix.core.library.preferences.Preferences;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StorefrontApiController;

import javax.inject.Inject;

/**
 * Lets the user choose the storefront (country and language) of the shop.
 */
public class StorefrontPickerFragment extends Fragment {

    @Inject StorefrontApiController storeFrontController;
    @Inject ApiService apiService;
    @Inject Resources resources;
    @Inject Preferences androidPreferences;
    @Inject AccountManager accountManager;
    @Inject AnalyticsTracker analyticsTracker;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        SolletixApplication.getComponent().inject(this);
        super.onCreate(savedInstanceState);
    }
}
