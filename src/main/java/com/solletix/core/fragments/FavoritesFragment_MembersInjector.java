package com.solletix.core.fragments;

import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.viewmodels.FavoritesViewModel;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * Sets the injected fields of FavoritesFragment from the providers given to it.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FavoritesFragment_MembersInjector implements MembersInjector<FavoritesFragment> {
  private final Provider<FavoritesViewModel.Factory> vmFactoryProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public FavoritesFragment_MembersInjector(Provider<FavoritesViewModel.Factory> vmFactoryProvider, Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.vmFactoryProvider = vmFactoryProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  public static MembersInjector<FavoritesFragment> create(Provider<FavoritesViewModel.Factory> vmFactoryProvider, Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new FavoritesFragment_MembersInjector(vmFactoryProvider, analyticsTrackerProvider);
  }

  @Override
  public void injectMembers(FavoritesFragment instance) {
    FavoritesFragment_MembersInjector.injectVmFactory(instance, vmFactoryProvider.get());
    FavoritesFragment_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
  }

  @InjectedFieldSignature("com.solletix.core.fragments.FavoritesFragment.vmFactory")
  public static void injectVmFactory(FavoritesFragment instance, FavoritesViewModel.Factory vmFactory) {
    instance.vmFactory = vmFactory;
  }

  @InjectedFieldSignature("com.solletix.core.fragments.FavoritesFragment.analyticsTracker")
  public static void injectAnalyticsTracker(FavoritesFragment instance, AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }
}
