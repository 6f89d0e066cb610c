package com.solletix.core.fragments.accounts;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solletix.core.SolletixApplication;
import com.solletix.core.fragments.FormComponentFragment;
import com.solletix.core.fragments.FragmentInterface;
import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.util.ApplicationType;
import com.solletix.core.models.ApplicationState;
import com.solletix.core.util.CrashReporter;
import com.solletix.core.viewmodels.accounts.AccountCreationViewModel;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Creates a customer account (sign-up form, terms and marketing consent, social login).
 */
public class AccountCreationFragment extends Fragment implements FragmentInterface {

    @Inject FormComponentFragment.Dependencies formComponentFragmentDeps;
    @Inject Provider<AccountCreationViewModel.Dependencies> viewModelDependenciesProvider;
    @Inject CrashReporter crashReporter;
    @Inject ApplicationState appState;
    @Inject AnalyticsTracker analyticsTracker;
    @Inject ApplicationType applicationType;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        SolletixApplication.getComponent().inject(this);
        super.onCreate(savedInstanceState);
    }
}
