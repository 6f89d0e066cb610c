package com.solletix.core.fragments.storehub;

import com.solletix.core.library.api.ImageService;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreTheme;
import com.solletix.core.library.util.SystemFontScale;
import com.solletix.core.util.CrashReporter;
import com.solletix.core.viewmodels.accounts.CustomerCardViewModel;
import com.solletix.core.viewmodels.storehub.StoreHubViewModel;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * Sets the injected fields of StoreHubFragment from the providers given to it.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StoreHubFragment_MembersInjector implements MembersInjector<StoreHubFragment> {
  private final Provider<StoreHubViewModel.Dependencies> viewModelDependenciesProviderProvider;

  private final Provider<ImageService> imageServiceProvider;

  private final Provider<Resources> hsResourcesProvider;

  private final Provider<StoreTheme> storeThemeProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  private final Provider<SystemFontScale> fontScaleProvider;

  private final Provider<CustomerCardViewModel> customerCardViewModelProvider;

  public StoreHubFragment_MembersInjector(Provider<StoreHubViewModel.Dependencies> viewModelDependenciesProviderProvider, Provider<ImageService> imageServiceProvider, Provider<Resources> hsResourcesProvider, Provider<StoreTheme> storeThemeProvider, Provider<CrashReporter> crashReporterProvider, Provider<SystemFontScale> fontScaleProvider, Provider<CustomerCardViewModel> customerCardViewModelProvider) {
    this.viewModelDependenciesProviderProvider = viewModelDependenciesProviderProvider;
    this.imageServiceProvider = imageServiceProvider;
    this.hsResourcesProvider = hsResourcesProvider;
    this.storeThemeProvider = storeThemeProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.fontScaleProvider = fontScaleProvider;
    this.customerCardViewModelProvider = customerCardViewModelProvider;
  }

  public static MembersInjector<StoreHubFragment> create(Provider<StoreHubViewModel.Dependencies> viewModelDependenciesProviderProvider, Provider<ImageService> imageServiceProvider, Provider<Resources> hsResourcesProvider, Provider<StoreTheme> storeThemeProvider, Provider<CrashReporter> crashReporterProvider, Provider<SystemFontScale> fontScaleProvider, Provider<CustomerCardViewModel> customerCardViewModelProvider) {
    return new StoreHubFragment_MembersInjector(viewModelDependenciesProviderProvider, imageServiceProvider, hsResourcesProvider, storeThemeProvider, crashReporterProvider, fontScaleProvider, customerCardViewModelProvider);
  }

  @Override
  public void injectMembers(StoreHubFragment instance) {
    StoreHubFragment_MembersInjector.injectViewModelDependenciesProvider(instance, viewModelDependenciesProviderProvider);
    StoreHubFragment_MembersInjector.injectImageService(instance, imageServiceProvider.get());
    StoreHubFragment_MembersInjector.injectHsResources(instance, hsResourcesProvider.get());
    StoreHubFragment_MembersInjector.injectStoreTheme(instance, storeThemeProvider.get());
    StoreHubFragment_MembersInjector.injectCrashReporter(instance, crashReporterProvider.get());
    StoreHubFragment_MembersInjector.injectFontScale(instance, fontScaleProvider.get());
    StoreHubFragment_MembersInjector.injectCustomerCardViewModel(instance, customerCardViewModelProvider.get());
  }

  @InjectedFieldSignature("com.solletix.core.fragments.storehub.StoreHubFragment.viewModelDependenciesProvider")
  public static void injectViewModelDependenciesProvider(StoreHubFragment instance, Provider<StoreHubViewModel.Dependencies> viewModelDependenciesProvider) {
    instance.viewModelDependenciesProvider = viewModelDependenciesProvider;
  }

  @InjectedFieldSignature("com.solletix.core.fragments.storehub.StoreHubFragment.imageService")
  public static void injectImageService(StoreHubFragment instance, ImageService imageService) {
    instance.imageService = imageService;
  }

  @InjectedFieldSignature("com.solletix.core.fragments.storehub.StoreHubFragment.hsResources")
  public static void injectHsResources(StoreHubFragment instance, Resources hsResources) {
    instance.hsResources = hsResources;
  }

  @InjectedFieldSignature("com.solletix.core.fragments.storehub.StoreHubFragment.storeTheme")
  public static void injectStoreTheme(StoreHubFragment instance, StoreTheme storeTheme) {
    instance.storeTheme = storeTheme;
  }

  @InjectedFieldSignature("com.solletix.core.fragments.storehub.StoreHubFragment.crashReporter")
  public static void injectCrashReporter(StoreHubFragment instance, CrashReporter crashReporter) {
    instance.crashReporter = crashReporter;
  }

  @InjectedFieldSignature("com.solletix.core.fragments.storehub.StoreHubFragment.fontScale")
  public static void injectFontScale(StoreHubFragment instance, SystemFontScale fontScale) {
    instance.fontScale = fontScale;
  }

  @InjectedFieldSignature("com.solletix.core.fragments.storehub.StoreHubFragment.customerCardViewModel")
  public static void injectCustomerCardViewModel(StoreHubFragment instance, CustomerCardViewModel customerCardViewModel) {
    instance.customerCardViewModel = customerCardViewModel;
  }
}
