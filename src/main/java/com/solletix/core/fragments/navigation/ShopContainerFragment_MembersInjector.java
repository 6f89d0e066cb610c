package com.solletix.core.fragments.navigation;

import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.repositories.CategoryRepository;
import com.solletix.core.repositories.ProductRepository;
import com.solletix.core.util.CrashReporter;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * Sets the injected fields of ShopContainerFragment from the providers given to it.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShopContainerFragment_MembersInjector implements MembersInjector<ShopContainerFragment> {
  private final Provider<CrashReporter> crashReporterProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<CategoryRepository> categoryRepositoryProvider;

  private final Provider<StoreConfiguration> storeConfigurationProvider;

  public ShopContainerFragment_MembersInjector(Provider<CrashReporter> crashReporterProvider, Provider<Resources> resourcesProvider, Provider<ProductRepository> productRepositoryProvider, Provider<CategoryRepository> categoryRepositoryProvider, Provider<StoreConfiguration> storeConfigurationProvider) {
    this.crashReporterProvider = crashReporterProvider;
    this.resourcesProvider = resourcesProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
    this.storeConfigurationProvider = storeConfigurationProvider;
  }

  public static MembersInjector<ShopContainerFragment> create(Provider<CrashReporter> crashReporterProvider, Provider<Resources> resourcesProvider, Provider<ProductRepository> productRepositoryProvider, Provider<CategoryRepository> categoryRepositoryProvider, Provider<StoreConfiguration> storeConfigurationProvider) {
    return new ShopContainerFragment_MembersInjector(crashReporterProvider, resourcesProvider, productRepositoryProvider, categoryRepositoryProvider, storeConfigurationProvider);
  }

  @Override
  public void injectMembers(ShopContainerFragment instance) {
    ContentItemContainerFragment_MembersInjector.injectCrashReporter(instance, crashReporterProvider.get());
    ContentItemContainerFragment_MembersInjector.injectResources(instance, resourcesProvider.get());
    ShopContainerFragment_MembersInjector.injectProductRepository(instance, productRepositoryProvider.get());
    ShopContainerFragment_MembersInjector.injectCategoryRepository(instance, categoryRepositoryProvider.get());
    ShopContainerFragment_MembersInjector.injectStoreConfiguration(instance, storeConfigurationProvider.get());
  }

  @InjectedFieldSignature("com.solletix.core.fragments.navigation.ShopContainerFragment.productRepository")
  public static void injectProductRepository(ShopContainerFragment instance, ProductRepository productRepository) {
    instance.productRepository = productRepository;
  }

  @InjectedFieldSignature("com.solletix.core.fragments.navigation.ShopContainerFragment.categoryRepository")
  public static void injectCategoryRepository(ShopContainerFragment instance, CategoryRepository categoryRepository) {
    instance.categoryRepository = categoryRepository;
  }

  @InjectedFieldSignature("com.solletix.core.fragments.navigation.ShopContainerFragment.storeConfiguration")
  public static void injectStoreConfiguration(ShopContainerFragment instance, StoreConfiguration storeConfiguration) {
    instance.storeConfiguration = storeConfiguration;
  }
}
