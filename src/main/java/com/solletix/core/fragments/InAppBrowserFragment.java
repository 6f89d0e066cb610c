package com.solletix.core.fragments;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solletix.core.SolletixApplication;
import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.stores.StoreTheme;
import com.solletix.core.viewmodels.InAppBrowserViewModel;

import io.reactivex.rxjava3.core.Scheduler;

import javax.inject.Inject;

/**
 * A web page shown inside the app, e.g. terms and conditions.
 */
public class InAppBrowserFragment extends Fragment {

    @Inject InAppBrowserViewModel.Factory viewModelFactory;
    @Inject StoreTheme storeTheme;
    @Inject StoreConfiguration storeConfiguration;
    @Inject AnalyticsTracker analyticsTracker;
    @Inject Scheduler mainThread;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        SolletixApplication.getComponent().inject(this);
        super.onCreate(savedInstanceState);
    }
}
