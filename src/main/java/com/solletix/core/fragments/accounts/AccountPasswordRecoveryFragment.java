package com.solletix.core.fragments.accounts;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solletix.core.SolletixApplication;
import com.solletix.core.fragments.FormComponentFragment;
import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.viewmodels.accounts.AccountPasswordRecoveryViewModel;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Sends the customer a link to reset a forgotten password.
 */
public class AccountPasswordRecoveryFragment extends Fragment {

    @Inject Provider<AccountPasswordRecoveryViewModel.Dependencies> viewModelDependenciesProvider;
    @Inject AnalyticsTracker analyticsTracker;
    @Inject FormComponentFragment.Dependencies formComponentDependencies;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        SolletixApplication.getComponent().inject(this);
        super.onCreate(savedInstanceState);
    }
}
