package com.solletix.core.fragments.instantapps.membership;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solletix.core.SolletixApplication;
import com.solletix.core.viewmodels.instantapps.membership.MembershipUSPViewModel;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Membership instant app: the selling points of the membership.
 */
public class MembershipUSPFragment extends Fragment {

    @Inject Provider<MembershipUSPViewModel.Dependencies> viewModelDependenciesProvider;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        SolletixApplication.getComponent().inject(this);
        super.onCreate(savedInstanceState);
    }
}
