package com.solletix.core.fragments.onboarding;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solletix.core.SolletixApplication;
import com.solletix.core.viewmodels.onboarding.OnboardingContainerViewModel;

import javax.inject.Inject;

/**
 * Holds the pages of the onboarding shown on first start.
 */
public class OnboardingContainerFragment extends Fragment {

    @Inject OnboardingContainerViewModel.Factory viewModelFactory;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        SolletixApplication.getComponent().inject(this);
        super.onCreate(savedInstanceState);
    }
}
