package com.solletix.core.fragments;

import com.solletix.core.library.extensions.ExtensionProvider;
import com.solletix.core.library.resources.LottieManager;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.stores.StoreTheme;
import com.solletix.core.library.theming.ThemingEngine;
import com.solletix.core.library.theming.subjects.CssThemingSubject;
import com.solletix.core.viewmodels.ContentExtensionViewModel;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * Sets the injected fields of ContentExtensionFragment from the providers given to it.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContentExtensionFragment_MembersInjector implements MembersInjector<ContentExtensionFragment> {
  private final Provider<ContentExtensionViewModel.Factory> viewModelFactoryProvider;

  private final Provider<StoreTheme> storeThemeProvider;

  private final Provider<StoreConfiguration> storeConfigurationProvider;

  private final Provider<ThemingEngine> themingEngineProvider;

  private final Provider<ExtensionProvider> extensionProviderProvider;

  private final Provider<CssThemingSubject.Factory> cssFactoryProvider;

  private final Provider<LottieManager> lottieManagerProvider;

  public ContentExtensionFragment_MembersInjector(Provider<ContentExtensionViewModel.Factory> viewModelFactoryProvider, Provider<StoreTheme> storeThemeProvider, Provider<StoreConfiguration> storeConfigurationProvider, Provider<ThemingEngine> themingEngineProvider, Provider<ExtensionProvider> extensionProviderProvider, Provider<CssThemingSubject.Factory> cssFactoryProvider, Provider<LottieManager> lottieManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.storeThemeProvider = storeThemeProvider;
    this.storeConfigurationProvider = storeConfigurationProvider;
    this.themingEngineProvider = themingEngineProvider;
    this.extensionProviderProvider = extensionProviderProvider;
    this.cssFactoryProvider = cssFactoryProvider;
    this.lottieManagerProvider = lottieManagerProvider;
  }

  public static MembersInjector<ContentExtensionFragment> create(Provider<ContentExtensionViewModel.Factory> viewModelFactoryProvider, Provider<StoreTheme> storeThemeProvider, Provider<StoreConfiguration> storeConfigurationProvider, Provider<ThemingEngine> themingEngineProvider, Provider<ExtensionProvider> extensionProviderProvider, Provider<CssThemingSubject.Factory> cssFactoryProvider, Provider<LottieManager> lottieManagerProvider) {
    return new ContentExtensionFragment_MembersInjector(viewModelFactoryProvider, storeThemeProvider, storeConfigurationProvider, themingEngineProvider, extensionProviderProvider, cssFactoryProvider, lottieManagerProvider);
  }

  @Override
  public void injectMembers(ContentExtensionFragment instance) {
    ContentExtensionFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    ContentExtensionFragment_MembersInjector.injectStoreTheme(instance, storeThemeProvider.get());
    ContentExtensionFragment_MembersInjector.injectStoreConfiguration(instance, storeConfigurationProvider.get());
    ContentExtensionFragment_MembersInjector.injectThemingEngine(instance, themingEngineProvider.get());
    ContentExtensionFragment_MembersInjector.injectExtensionProvider(instance, extensionProviderProvider.get());
    ContentExtensionFragment_MembersInjector.injectCssFactory(instance, cssFactoryProvider.get());
    ContentExtensionFragment_MembersInjector.injectLottieManager(instance, lottieManagerProvider.get());
  }

  @InjectedFieldSignature("com.solletix.core.fragments.ContentExtensionFragment.viewModelFactory")
  public static void injectViewModelFactory(ContentExtensionFragment instance, ContentExtensionViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.solletix.core.fragments.ContentExtensionFragment.storeTheme")
  public static void injectStoreTheme(ContentExtensionFragment instance, StoreTheme storeTheme) {
    instance.storeTheme = storeTheme;
  }

  @InjectedFieldSignature("com.solletix.core.fragments.ContentExtensionFragment.storeConfiguration")
  public static void injectStoreConfiguration(ContentExtensionFragment instance, StoreConfiguration storeConfiguration) {
    instance.storeConfiguration = storeConfiguration;
  }

  @InjectedFieldSignature("com.solletix.core.fragments.ContentExtensionFragment.themingEngine")
  public static void injectThemingEngine(ContentExtensionFragment instance, ThemingEngine themingEngine) {
    instance.themingEngine = themingEngine;
  }

  @InjectedFieldSignature("com.solletix.core.fragments.ContentExtensionFragment.extensionProvider")
  public static void injectExtensionProvider(ContentExtensionFragment instance, ExtensionProvider extensionProvider) {
    instance.extensionProvider = extensionProvider;
  }

  @InjectedFieldSignature("com.solletix.core.fragments.ContentExtensionFragment.cssFactory")
  public static void injectCssFactory(ContentExtensionFragment instance, CssThemingSubject.Factory cssFactory) {
    instance.cssFactory = cssFactory;
  }

  @InjectedFieldSignature("com.solletix.core.fragments.ContentExtensionFragment.lottieManager")
  public static void injectLottieManager(ContentExtensionFragment instance, LottieManager lottieManager) {
    instance.lottieManager = lottieManager;
  }
}
