package com.solletix.core.fragments;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solletix.core.SolletixApplication;
import com.solletix.core.analytics.AnalyticsDebuggerSettingsEntry;
import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.analytics.ConsentManager;
import com.solletix.core.library.theming.ThemingEngine;
import com.solletix.core.viewmodels.SettingsViewModel;

import javax.inject.Inject;

/**
 * The app settings: storefront, push messages, consent, analytics debugger.
 */
public class SettingsFragment extends Fragment {

    @Inject SettingsViewModel.Dependencies viewModelDependencies;
    @Inject ThemingEngine themingEngine;
    @Inject AnalyticsTracker analyticsTracker;
    @Inject ConsentManager consentManager;
    @Inject AnalyticsDebuggerSettingsEntry analyticsDebuggerSettingsEntry;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        SolletixApplication.getComponent().inject(this);
        super.onCreate(savedInstanceState);
    }
}
