package com.solletix.core.fragments;

import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.viewmodels.filters.SortingAndFilterListViewModel;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import io.reactivex.rxjava3.core.Scheduler;
import javax.inject.Provider;

/**
 * Sets the injected fields of SortingAndFilterListFragment from the providers given to it.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SortingAndFilterListFragment_MembersInjector implements MembersInjector<SortingAndFilterListFragment> {
  private final Provider<SortingAndFilterListViewModel> viewModelProviderProvider;

  private final Provider<Scheduler> mainThreadSchedulerProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public SortingAndFilterListFragment_MembersInjector(Provider<SortingAndFilterListViewModel> viewModelProviderProvider, Provider<Scheduler> mainThreadSchedulerProvider, Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.viewModelProviderProvider = viewModelProviderProvider;
    this.mainThreadSchedulerProvider = mainThreadSchedulerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  public static MembersInjector<SortingAndFilterListFragment> create(Provider<SortingAndFilterListViewModel> viewModelProviderProvider, Provider<Scheduler> mainThreadSchedulerProvider, Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new SortingAndFilterListFragment_MembersInjector(viewModelProviderProvider, mainThreadSchedulerProvider, analyticsTrackerProvider);
  }

  @Override
  public void injectMembers(SortingAndFilterListFragment instance) {
    SortingAndFilterListFragment_MembersInjector.injectViewModelProvider(instance, viewModelProviderProvider);
    SortingAndFilterListFragment_MembersInjector.injectMainThreadScheduler(instance, mainThreadSchedulerProvider.get());
    SortingAndFilterListFragment_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
  }

  @InjectedFieldSignature("com.solletix.core.fragments.SortingAndFilterListFragment.viewModelProvider")
  public static void injectViewModelProvider(SortingAndFilterListFragment instance, Provider<SortingAndFilterListViewModel> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }

  @InjectedFieldSignature("com.solletix.core.fragments.SortingAndFilterListFragment.mainThreadScheduler")
  public static void injectMainThreadScheduler(SortingAndFilterListFragment instance, Scheduler mainThreadScheduler) {
    instance.mainThreadScheduler = mainThreadScheduler;
  }

  @InjectedFieldSignature("com.solletix.core.fragments.SortingAndFilterListFragment.analyticsTracker")
  public static void injectAnalyticsTracker(SortingAndFilterListFragment instance, AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }
}
