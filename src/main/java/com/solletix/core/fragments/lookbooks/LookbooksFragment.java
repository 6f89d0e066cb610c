package com.solletix.core.fragments.lookbooks;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.exoplayer2.upstream.cache.Cache;
import com.solletix.core.SolletixApplication;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.viewmodels.lookbooks.LookbooksViewModel;

import javax.inject.Inject;

/**
 * The list of lookbooks.
 */
public class LookbooksFragment extends Fragment {

    @Inject Resources resources;
    @Inject LookbooksViewModel.Factory viewModelFactory;
    @Inject Cache cacheInstance;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        SolletixApplication.getComponent().inject(this);
        super.onCreate(savedInstanceState);
    }
}
