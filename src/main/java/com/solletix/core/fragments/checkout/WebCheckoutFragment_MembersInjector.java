package com.solletix.core.fragments.checkout;

import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.stores.StoreTheme;
import com.solletix.core.viewmodels.checkout.WebCheckoutViewModel;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * Sets the injected fields of WebCheckoutFragment from the providers given to it.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WebCheckoutFragment_MembersInjector implements MembersInjector<WebCheckoutFragment> {
  private final Provider<WebCheckoutViewModel.Factory> viewModelFactoryProvider;

  private final Provider<StoreTheme> storeThemeProvider;

  private final Provider<StoreConfiguration> storeConfigurationProvider;

  public WebCheckoutFragment_MembersInjector(Provider<WebCheckoutViewModel.Factory> viewModelFactoryProvider, Provider<StoreTheme> storeThemeProvider, Provider<StoreConfiguration> storeConfigurationProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.storeThemeProvider = storeThemeProvider;
    this.storeConfigurationProvider = storeConfigurationProvider;
  }

  public static MembersInjector<WebCheckoutFragment> create(Provider<WebCheckoutViewModel.Factory> viewModelFactoryProvider, Provider<StoreTheme> storeThemeProvider, Provider<StoreConfiguration> storeConfigurationProvider) {
    return new WebCheckoutFragment_MembersInjector(viewModelFactoryProvider, storeThemeProvider, storeConfigurationProvider);
  }

  @Override
  public void injectMembers(WebCheckoutFragment instance) {
    WebCheckoutFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    WebCheckoutFragment_MembersInjector.injectStoreTheme(instance, storeThemeProvider.get());
    WebCheckoutFragment_MembersInjector.injectStoreConfiguration(instance, storeConfigurationProvider.get());
  }

  @InjectedFieldSignature("com.solletix.core.fragments.checkout.WebCheckoutFragment.viewModelFactory")
  public static void injectViewModelFactory(WebCheckoutFragment instance, WebCheckoutViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.solletix.core.fragments.checkout.WebCheckoutFragment.storeTheme")
  public static void injectStoreTheme(WebCheckoutFragment instance, StoreTheme storeTheme) {
    instance.storeTheme = storeTheme;
  }

  @InjectedFieldSignature("com.solletix.core.fragments.checkout.WebCheckoutFragment.storeConfiguration")
  public static void injectStoreConfiguration(WebCheckoutFragment instance, StoreConfiguration storeConfiguration) {
    instance.storeConfiguration = storeConfiguration;
  }
}
