package com.solletix.core.fragments.accounts;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solletix.core.SolletixApplication;
import com.solletix.core.fragments.FormComponentFragment;
import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.models.ApplicationState;
import com.solletix.core.util.CrashReporter;
import com.solletix.core.viewmodels.accounts.AccountLoginViewModel;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Signs the customer in with e-mail and password or a social login provider.
 */
public class AccountLoginFragment extends Fragment {

    @Inject Provider<AccountLoginViewModel.Dependencies> viewModelDependenciesProvider;
    @Inject FormComponentFragment.Dependencies formComponentFragmentDependencies;
    @Inject CrashReporter crashReporter;
    @Inject AnalyticsTracker analyticsTracker;
    @Inject ApplicationState appState;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        SolletixApplication.getComponent().inject(this);
        super.onCreate(savedInstanceState);
    }
}
