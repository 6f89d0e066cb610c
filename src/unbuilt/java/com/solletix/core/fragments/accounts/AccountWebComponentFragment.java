package com.solletix.core.fragments.accounts;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solletix.core.SolletixApplication;
import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.viewmodels.accounts.AccountWebComponentViewModel;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Shows a loyalty web component (orders or vouchers) of the signed-in customer.
 */
public class AccountWebComponentFragment extends Fragment {

    @Inject Provider<AccountWebComponentViewModel> viewModelProvider;
    @Inject StoreConfiguration storeConfiguration;
    @Inject AnalyticsTracker analyticsTracker;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        SolletixApplication.getComponent().inject(this);
        super.onCreate(savedInstanceState);
    }
}
