package com.solletix.core.fragments.onboarding;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solletix.core.SolletixApplication;
import com.solletix.core.viewmodels.onboarding.OnboardingAccountViewModel;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Onboarding page that invites the user to sign in or create an account.
 */
public class OnboardingAccountFragment extends Fragment {

    @Inject Provider<OnboardingAccountViewModel.Dependencies> viewModelDependenciesProvider;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        SolletixApplication.getComponent().inject(this);
        super.onCreate(savedInstanceState);
    }
}
