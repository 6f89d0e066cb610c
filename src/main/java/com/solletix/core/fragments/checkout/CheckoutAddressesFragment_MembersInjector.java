package com.solletix.core.fragments.checkout;

import com.solletix.core.fragments.FormComponentFragment;
import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.viewmodels.checkout.CheckoutAddressesViewModel;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * Sets the injected fields of CheckoutAddressesFragment from the providers given to it.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CheckoutAddressesFragment_MembersInjector implements MembersInjector<CheckoutAddressesFragment> {
  private final Provider<CheckoutAddressesViewModel.Dependencies> viewModelDependenciesProviderProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<FormComponentFragment.Dependencies> formComponentDependenciesProvider;

  public CheckoutAddressesFragment_MembersInjector(Provider<CheckoutAddressesViewModel.Dependencies> viewModelDependenciesProviderProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<FormComponentFragment.Dependencies> formComponentDependenciesProvider) {
    this.viewModelDependenciesProviderProvider = viewModelDependenciesProviderProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.formComponentDependenciesProvider = formComponentDependenciesProvider;
  }

  public static MembersInjector<CheckoutAddressesFragment> create(Provider<CheckoutAddressesViewModel.Dependencies> viewModelDependenciesProviderProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<FormComponentFragment.Dependencies> formComponentDependenciesProvider) {
    return new CheckoutAddressesFragment_MembersInjector(viewModelDependenciesProviderProvider, analyticsTrackerProvider, formComponentDependenciesProvider);
  }

  @Override
  public void injectMembers(CheckoutAddressesFragment instance) {
    CheckoutAddressesFragment_MembersInjector.injectViewModelDependenciesProvider(instance, viewModelDependenciesProviderProvider);
    CheckoutAddressesFragment_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    CheckoutAddressesFragment_MembersInjector.injectFormComponentDependencies(instance, formComponentDependenciesProvider.get());
  }

  @InjectedFieldSignature("com.solletix.core.fragments.checkout.CheckoutAddressesFragment.viewModelDependenciesProvider")
  public static void injectViewModelDependenciesProvider(CheckoutAddressesFragment instance, Provider<CheckoutAddressesViewModel.Dependencies> viewModelDependenciesProvider) {
    instance.viewModelDependenciesProvider = viewModelDependenciesProvider;
  }

  @InjectedFieldSignature("com.solletix.core.fragments.checkout.CheckoutAddressesFragment.analyticsTracker")
  public static void injectAnalyticsTracker(CheckoutAddressesFragment instance, AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  @InjectedFieldSignature("com.solletix.core.fragments.checkout.CheckoutAddressesFragment.formComponentDependencies")
  public static void injectFormComponentDependencies(CheckoutAddressesFragment instance, FormComponentFragment.Dependencies formComponentDependencies) {
    instance.formComponentDependencies = formComponentDependencies;
  }
}
