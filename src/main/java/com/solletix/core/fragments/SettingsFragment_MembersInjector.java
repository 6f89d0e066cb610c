package com.solletix.core.fragments;

import com.solletix.core.analytics.AnalyticsDebuggerSettingsEntry;
import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.analytics.ConsentManager;
import com.solletix.core.library.theming.ThemingEngine;
import com.solletix.core.viewmodels.SettingsViewModel;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * Sets the injected fields of SettingsFragment from the providers given to it.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<SettingsViewModel.Dependencies> viewModelDependenciesProvider;

  private final Provider<ThemingEngine> themingEngineProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<ConsentManager> consentManagerProvider;

  private final Provider<AnalyticsDebuggerSettingsEntry> analyticsDebuggerSettingsEntryProvider;

  public SettingsFragment_MembersInjector(Provider<SettingsViewModel.Dependencies> viewModelDependenciesProvider, Provider<ThemingEngine> themingEngineProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<ConsentManager> consentManagerProvider, Provider<AnalyticsDebuggerSettingsEntry> analyticsDebuggerSettingsEntryProvider) {
    this.viewModelDependenciesProvider = viewModelDependenciesProvider;
    this.themingEngineProvider = themingEngineProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.consentManagerProvider = consentManagerProvider;
    this.analyticsDebuggerSettingsEntryProvider = analyticsDebuggerSettingsEntryProvider;
  }

  public static MembersInjector<SettingsFragment> create(Provider<SettingsViewModel.Dependencies> viewModelDependenciesProvider, Provider<ThemingEngine> themingEngineProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<ConsentManager> consentManagerProvider, Provider<AnalyticsDebuggerSettingsEntry> analyticsDebuggerSettingsEntryProvider) {
    return new SettingsFragment_MembersInjector(viewModelDependenciesProvider, themingEngineProvider, analyticsTrackerProvider, consentManagerProvider, analyticsDebuggerSettingsEntryProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    SettingsFragment_MembersInjector.injectViewModelDependencies(instance, viewModelDependenciesProvider.get());
    SettingsFragment_MembersInjector.injectThemingEngine(instance, themingEngineProvider.get());
    SettingsFragment_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    SettingsFragment_MembersInjector.injectConsentManager(instance, consentManagerProvider.get());
    SettingsFragment_MembersInjector.injectAnalyticsDebuggerSettingsEntry(instance, analyticsDebuggerSettingsEntryProvider.get());
  }

  @InjectedFieldSignature("com.solletix.core.fragments.SettingsFragment.viewModelDependencies")
  public static void injectViewModelDependencies(SettingsFragment instance, SettingsViewModel.Dependencies viewModelDependencies) {
    instance.viewModelDependencies = viewModelDependencies;
  }

  @InjectedFieldSignature("com.solletix.core.fragments.SettingsFragment.themingEngine")
  public static void injectThemingEngine(SettingsFragment instance, ThemingEngine themingEngine) {
    instance.themingEngine = themingEngine;
  }

  @InjectedFieldSignature("com.solletix.core.fragments.SettingsFragment.analyticsTracker")
  public static void injectAnalyticsTracker(SettingsFragment instance, AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  @InjectedFieldSignature("com.solletix.core.fragments.SettingsFragment.consentManager")
  public static void injectConsentManager(SettingsFragment instance, ConsentManager consentManager) {
    instance.consentManager = consentManager;
  }

  @InjectedFieldSignature("com.solletix.core.fragments.SettingsFragment.analyticsDebuggerSettingsEntry")
  public static void injectAnalyticsDebuggerSettingsEntry(SettingsFragment instance, AnalyticsDebuggerSettingsEntry analyticsDebuggerSettingsEntry) {
    instance.analyticsDebuggerSettingsEntry = analyticsDebuggerSettingsEntry;
  }
}
