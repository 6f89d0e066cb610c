package com.solletix.core.fragments.contentpages;

import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.viewmodels.contentpages.ContentPagesTocViewModel;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * Sets the injected fields of ContentPagesTocFragment from the providers given to it.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContentPagesTocFragment_MembersInjector implements MembersInjector<ContentPagesTocFragment> {
  private final Provider<ContentPagesTocViewModel.Dependencies> viewModelFactoryProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public ContentPagesTocFragment_MembersInjector(Provider<ContentPagesTocViewModel.Dependencies> viewModelFactoryProvider, Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  public static MembersInjector<ContentPagesTocFragment> create(Provider<ContentPagesTocViewModel.Dependencies> viewModelFactoryProvider, Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new ContentPagesTocFragment_MembersInjector(viewModelFactoryProvider, analyticsTrackerProvider);
  }

  @Override
  public void injectMembers(ContentPagesTocFragment instance) {
    ContentPagesTocFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    ContentPagesTocFragment_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
  }

  @InjectedFieldSignature("com.solletix.core.fragments.contentpages.ContentPagesTocFragment.viewModelFactory")
  public static void injectViewModelFactory(ContentPagesTocFragment instance, ContentPagesTocViewModel.Dependencies viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.solletix.core.fragments.contentpages.ContentPagesTocFragment.analyticsTracker")
  public static void injectAnalyticsTracker(ContentPagesTocFragment instance, AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }
}
