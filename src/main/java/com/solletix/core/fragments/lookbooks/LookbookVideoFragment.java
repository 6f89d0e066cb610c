package com.solletix.core.fragments.lookbooks;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solletix.core.SolletixApplication;
import com.solletix.core.viewmodels.lookbooks.LookbookVideoViewModel;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * A lookbook's video with the products shown in it.
 */
public class LookbookVideoFragment extends Fragment {

    @Inject Provider<LookbookVideoViewModel.Dependencies> viewModelDependenciesProvider;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        SolletixApplication.getComponent().inject(this);
        super.onCreate(savedInstanceState);
    }
}
