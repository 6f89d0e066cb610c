package com.solletix.core.fragments.onboarding;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solletix.core.SolletixApplication;
import com.solletix.core.viewmodels.onboarding.OnboardingPushNotificationsViewModel;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Onboarding page that asks for permission to send push messages.
 */
public class OnboardingPushNotificationsFragment extends Fragment {

    @Inject Provider<OnboardingPushNotificationsViewModel.Dependencies> viewModelDependenciesProvider;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        SolletixApplication.getComponent().inject(this);
        super.onCreate(savedInstanceState);
    }
}
