package com.solletix.core.fragments;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solletix.core.SolletixApplication;
import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.viewmodels.filters.SortingAndFilterListViewModel;

import io.reactivex.rxjava3.core.Scheduler;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * The sorting options and filters of a product list.
 */
public class SortingAndFilterListFragment extends Fragment {

    @Inject Provider<SortingAndFilterListViewModel> viewModelProvider;
    @Inject Scheduler mainThreadScheduler;
    @Inject AnalyticsTracker analyticsTracker;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        SolletixApplication.getComponent().inject(this);
        super.onCreate(savedInstanceState);
    }
}
