package com.solletix.core.fragments;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solletix.core.SolletixApplication;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.viewmodels.base.ExoPlayerManager;
import com.solletix.core.viewmodels.BrandStoryFragmentViewModel;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Shows a brand story of the home wall: its pages of images and videos.
 */
public class BrandStoryFragment extends Fragment {

    @Inject Provider<BrandStoryFragmentViewModel.Dependencies> viewModelDependenciesProvider;
    @Inject ExoPlayerManager exoPlayerManager;
    @Inject Resources resources;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        SolletixApplication.getComponent().inject(this);
        super.onCreate(savedInstanceState);
    }
}
