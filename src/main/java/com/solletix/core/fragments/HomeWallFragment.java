package com.solletix.core.fragments;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.exoplayer2.upstream.cache.Cache;
import com.solletix.core.SolletixApplication;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.viewmodels.home.HomeWallViewModel;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * The home wall: the storefront's tiles of products, stories and videos.
 */
public class HomeWallFragment extends Fragment {

    @Inject Provider<HomeWallViewModel> viewModelProvider;
    @Inject Cache cacheInstance;
    @Inject Resources resources;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        SolletixApplication.getComponent().inject(this);
        super.onCreate(savedInstanceState);
    }
}
