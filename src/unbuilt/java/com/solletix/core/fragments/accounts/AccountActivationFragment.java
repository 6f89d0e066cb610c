package com.solletix.core.fragments.accounts;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solletix.core.SolletixApplication;
import com.solletix.core.fragments.FormComponentFragment;
import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.viewmodels.accounts.AccountActivationViewModel;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Activates a new account from the link in the activation e-mail, then signs in.
 */
public class AccountActivationFragment extends Fragment {

    @Inject Provider<AccountActivationViewModel.Dependencies> viewModelDependenciesProvider;
    @Inject AnalyticsTracker analyticsTracker;
    @Inject FormComponentFragment.Dependencies formComponentDependencies;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        SolletixApplication.getComponent().inject(this);
        super.onCreate(savedInstanceState);
    }
}
