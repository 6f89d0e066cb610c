package com.solletix.core.fragments.checkout;

import com.solletix.core.fragments.FormComponentFragment;
import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.theming.ThemingEngine;
import com.solletix.core.viewmodels.checkout.CheckoutSelectMethodViewModel;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * Sets the injected fields of CheckoutSelectMethodFragment from the providers given to it.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CheckoutSelectMethodFragment_MembersInjector implements MembersInjector<CheckoutSelectMethodFragment> {
  private final Provider<CheckoutSelectMethodViewModel.Dependencies> viewModelDependenciesProviderProvider;

  private final Provider<ThemingEngine> themingEngineProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<FormComponentFragment.Dependencies> formComponentDependenciesProvider;

  public CheckoutSelectMethodFragment_MembersInjector(Provider<CheckoutSelectMethodViewModel.Dependencies> viewModelDependenciesProviderProvider, Provider<ThemingEngine> themingEngineProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<FormComponentFragment.Dependencies> formComponentDependenciesProvider) {
    this.viewModelDependenciesProviderProvider = viewModelDependenciesProviderProvider;
    this.themingEngineProvider = themingEngineProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.formComponentDependenciesProvider = formComponentDependenciesProvider;
  }

  public static MembersInjector<CheckoutSelectMethodFragment> create(Provider<CheckoutSelectMethodViewModel.Dependencies> viewModelDependenciesProviderProvider, Provider<ThemingEngine> themingEngineProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<FormComponentFragment.Dependencies> formComponentDependenciesProvider) {
    return new CheckoutSelectMethodFragment_MembersInjector(viewModelDependenciesProviderProvider, themingEngineProvider, analyticsTrackerProvider, formComponentDependenciesProvider);
  }

  @Override
  public void injectMembers(CheckoutSelectMethodFragment instance) {
    CheckoutSelectMethodFragment_MembersInjector.injectViewModelDependenciesProvider(instance, viewModelDependenciesProviderProvider);
    CheckoutSelectMethodFragment_MembersInjector.injectThemingEngine(instance, themingEngineProvider.get());
    CheckoutSelectMethodFragment_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    CheckoutSelectMethodFragment_MembersInjector.injectFormComponentDependencies(instance, formComponentDependenciesProvider.get());
  }

  @InjectedFieldSignature("com.solletix.core.fragments.checkout.CheckoutSelectMethodFragment.viewModelDependenciesProvider")
  public static void injectViewModelDependenciesProvider(CheckoutSelectMethodFragment instance, Provider<CheckoutSelectMethodViewModel.Dependencies> viewModelDependenciesProvider) {
    instance.viewModelDependenciesProvider = viewModelDependenciesProvider;
  }

  @InjectedFieldSignature("com.solletix.core.fragments.checkout.CheckoutSelectMethodFragment.themingEngine")
  public static void injectThemingEngine(CheckoutSelectMethodFragment instance, ThemingEngine themingEngine) {
    instance.themingEngine = themingEngine;
  }

  @InjectedFieldSignature("com.solletix.core.fragments.checkout.CheckoutSelectMethodFragment.analyticsTracker")
  public static void injectAnalyticsTracker(CheckoutSelectMethodFragment instance, AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  @InjectedFieldSignature("com.solletix.core.fragments.checkout.CheckoutSelectMethodFragment.formComponentDependencies")
  public static void injectFormComponentDependencies(CheckoutSelectMethodFragment instance, FormComponentFragment.Dependencies formComponentDependencies) {
    instance.formComponentDependencies = formComponentDependencies;
  }
}
