package com.solletix.core.fragments.contentpages;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solletix.core.SolletixApplication;
import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.viewmodels.contentpages.ContentPagesTocViewModel;

import javax.inject.Inject;

/**
 * The table of contents of the shop's content pages.
 */
public class ContentPagesTocFragment extends Fragment {

    @Inject ContentPagesTocViewModel.Dependencies viewModelFactory;
    @Inject AnalyticsTracker analyticsTracker;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        SolletixApplication.getComponent().inject(this);
        super.onCreate(savedInstanceState);
    }
}
