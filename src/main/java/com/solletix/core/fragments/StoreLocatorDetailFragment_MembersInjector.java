package com.solletix.core.fragments;

import com.solletix.core.library.util.SystemFontScale;
import com.solletix.core.util.CrashReporter;
import com.solletix.core.viewmodels.StoreDetailViewModel;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * Sets the injected fields of StoreLocatorDetailFragment from the providers given to it.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StoreLocatorDetailFragment_MembersInjector implements MembersInjector<StoreLocatorDetailFragment> {
  private final Provider<StoreDetailViewModel.Dependencies> viewModelDependenciesProviderProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  private final Provider<SystemFontScale> fontScaleProvider;

  public StoreLocatorDetailFragment_MembersInjector(Provider<StoreDetailViewModel.Dependencies> viewModelDependenciesProviderProvider, Provider<CrashReporter> crashReporterProvider, Provider<SystemFontScale> fontScaleProvider) {
    this.viewModelDependenciesProviderProvider = viewModelDependenciesProviderProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.fontScaleProvider = fontScaleProvider;
  }

  public static MembersInjector<StoreLocatorDetailFragment> create(Provider<StoreDetailViewModel.Dependencies> viewModelDependenciesProviderProvider, Provider<CrashReporter> crashReporterProvider, Provider<SystemFontScale> fontScaleProvider) {
    return new StoreLocatorDetailFragment_MembersInjector(viewModelDependenciesProviderProvider, crashReporterProvider, fontScaleProvider);
  }

  @Override
  public void injectMembers(StoreLocatorDetailFragment instance) {
    StoreLocatorDetailFragment_MembersInjector.injectViewModelDependenciesProvider(instance, viewModelDependenciesProviderProvider);
    StoreLocatorDetailFragment_MembersInjector.injectCrashReporter(instance, crashReporterProvider.get());
    StoreLocatorDetailFragment_MembersInjector.injectFontScale(instance, fontScaleProvider.get());
  }

  @InjectedFieldSignature("com.solletix.core.fragments.StoreLocatorDetailFragment.viewModelDependenciesProvider")
  public static void injectViewModelDependenciesProvider(StoreLocatorDetailFragment instance, Provider<StoreDetailViewModel.Dependencies> viewModelDependenciesProvider) {
    instance.viewModelDependenciesProvider = viewModelDependenciesProvider;
  }

  @InjectedFieldSignature("com.solletix.core.fragments.StoreLocatorDetailFragment.crashReporter")
  public static void injectCrashReporter(StoreLocatorDetailFragment instance, CrashReporter crashReporter) {
    instance.crashReporter = crashReporter;
  }

  @InjectedFieldSignature("com.solletix.core.fragments.StoreLocatorDetailFragment.fontScale")
  public static void injectFontScale(StoreLocatorDetailFragment instance, SystemFontScale fontScale) {
    instance.fontScale = fontScale;
  }
}
