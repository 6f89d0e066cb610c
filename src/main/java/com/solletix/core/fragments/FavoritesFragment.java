package com.solletix.core.fragments;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solletix.core.SolletixApplication;
import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.viewmodels.FavoritesViewModel;

import javax.inject.Inject;

/**
 * The customer's favourite products (wish list).
 */
public class FavoritesFragment extends Fragment {

    @Inject FavoritesViewModel.Factory vmFactory;
    @Inject AnalyticsTracker analyticsTracker;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        SolletixApplication.getComponent().inject(this);
        super.onCreate(savedInstanceState);
    }
}
