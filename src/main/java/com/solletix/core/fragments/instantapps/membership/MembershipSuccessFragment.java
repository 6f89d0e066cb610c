package com.solletix.core.fragments.instantapps.membership;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solletix.core.SolletixApplication;
import com.solletix.core.viewmodels.instantapps.membership.MembershipSuccessViewModel;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Membership instant app: the confirmation after joining.
 */
public class MembershipSuccessFragment extends Fragment {

    @Inject Provider<MembershipSuccessViewModel.Dependencies> viewModelDependenciesProvider;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        SolletixApplication.getComponent().inject(this);
        super.onCreate(savedInstanceState);
    }
}
