package com.solletix.core.fragments;

import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.stores.StoreTheme;
import com.solletix.core.library.theming.ThemingEngine;
import com.solletix.core.util.ContentSizeCalculator;
import com.solletix.core.util.CrashReporter;
import com.solletix.core.viewmodels.cart.CartViewModel;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import io.reactivex.rxjava3.core.Scheduler;
import javax.inject.Provider;

/**
 * Sets the injected fields of CartFragment from the providers given to it.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CartFragment_MembersInjector implements MembersInjector<CartFragment> {
  private final Provider<CartViewModel.Factory> cartFactoryProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<ThemingEngine> themingEngineProvider;

  private final Provider<StoreTheme> storeThemeProvider;

  private final Provider<StoreConfiguration> storeConfigurationProvider;

  private final Provider<Scheduler> mainThreadProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  private final Provider<ContentSizeCalculator> bottomSheetSizeCalculatorProvider;

  public CartFragment_MembersInjector(Provider<CartViewModel.Factory> cartFactoryProvider, Provider<Resources> resourcesProvider, Provider<ThemingEngine> themingEngineProvider, Provider<StoreTheme> storeThemeProvider, Provider<StoreConfiguration> storeConfigurationProvider, Provider<Scheduler> mainThreadProvider, Provider<CrashReporter> crashReporterProvider, Provider<ContentSizeCalculator> bottomSheetSizeCalculatorProvider) {
    this.cartFactoryProvider = cartFactoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.themingEngineProvider = themingEngineProvider;
    this.storeThemeProvider = storeThemeProvider;
    this.storeConfigurationProvider = storeConfigurationProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.bottomSheetSizeCalculatorProvider = bottomSheetSizeCalculatorProvider;
  }

  public static MembersInjector<CartFragment> create(Provider<CartViewModel.Factory> cartFactoryProvider, Provider<Resources> resourcesProvider, Provider<ThemingEngine> themingEngineProvider, Provider<StoreTheme> storeThemeProvider, Provider<StoreConfiguration> storeConfigurationProvider, Provider<Scheduler> mainThreadProvider, Provider<CrashReporter> crashReporterProvider, Provider<ContentSizeCalculator> bottomSheetSizeCalculatorProvider) {
    return new CartFragment_MembersInjector(cartFactoryProvider, resourcesProvider, themingEngineProvider, storeThemeProvider, storeConfigurationProvider, mainThreadProvider, crashReporterProvider, bottomSheetSizeCalculatorProvider);
  }

  @Override
  public void injectMembers(CartFragment instance) {
    CartFragment_MembersInjector.injectCartFactory(instance, cartFactoryProvider.get());
    CartFragment_MembersInjector.injectResources(instance, resourcesProvider.get());
    CartFragment_MembersInjector.injectThemingEngine(instance, themingEngineProvider.get());
    CartFragment_MembersInjector.injectStoreTheme(instance, storeThemeProvider.get());
    CartFragment_MembersInjector.injectStoreConfiguration(instance, storeConfigurationProvider.get());
    CartFragment_MembersInjector.injectMainThread(instance, mainThreadProvider.get());
    CartFragment_MembersInjector.injectCrashReporter(instance, crashReporterProvider.get());
    CartFragment_MembersInjector.injectBottomSheetSizeCalculator(instance, bottomSheetSizeCalculatorProvider.get());
  }

  @InjectedFieldSignature("com.solletix.core.fragments.CartFragment.cartFactory")
  public static void injectCartFactory(CartFragment instance, CartViewModel.Factory cartFactory) {
    instance.cartFactory = cartFactory;
  }

  @InjectedFieldSignature("com.solletix.core.fragments.CartFragment.resources")
  public static void injectResources(CartFragment instance, Resources resources) {
    instance.resources = resources;
  }

  @InjectedFieldSignature("com.solletix.core.fragments.CartFragment.themingEngine")
  public static void injectThemingEngine(CartFragment instance, ThemingEngine themingEngine) {
    instance.themingEngine = themingEngine;
  }

  @InjectedFieldSignature("com.solletix.core.fragments.CartFragment.storeTheme")
  public static void injectStoreTheme(CartFragment instance, StoreTheme storeTheme) {
    instance.storeTheme = storeTheme;
  }

  @InjectedFieldSignature("com.solletix.core.fragments.CartFragment.storeConfiguration")
  public static void injectStoreConfiguration(CartFragment instance, StoreConfiguration storeConfiguration) {
    instance.storeConfiguration = storeConfiguration;
  }

  @InjectedFieldSignature("com.solletix.core.fragments.CartFragment.mainThread")
  public static void injectMainThread(CartFragment instance, Scheduler mainThread) {
    instance.mainThread = mainThread;
  }

  @InjectedFieldSignature("com.solletix.core.fragments.CartFragment.crashReporter")
  public static void injectCrashReporter(CartFragment instance, CrashReporter crashReporter) {
    instance.crashReporter = crashReporter;
  }

  @InjectedFieldSignature("com.solletix.core.fragments.CartFragment.bottomSheetSizeCalculator")
  public static void injectBottomSheetSizeCalculator(CartFragment instance, ContentSizeCalculator bottomSheetSizeCalculator) {
    instance.bottomSheetSizeCalculator = bottomSheetSizeCalculator;
  }
}
