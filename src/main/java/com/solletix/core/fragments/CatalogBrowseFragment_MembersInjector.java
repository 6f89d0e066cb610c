package com.solletix.core.fragments;

import com.solletix.core.library.preferences.Preferences;
import com.solletix.core.library.theming.ThemingEngine;
import com.solletix.core.viewmodels.CatalogBrowseViewModel;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * Sets the injected fields of CatalogBrowseFragment from the providers given to it.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CatalogBrowseFragment_MembersInjector implements MembersInjector<CatalogBrowseFragment> {
  private final Provider<CatalogBrowseViewModel.Dependencies> viewModelDependenciesProviderProvider;

  private final Provider<ThemingEngine> themingEngineProvider;

  private final Provider<Preferences> preferencesProvider;

  public CatalogBrowseFragment_MembersInjector(Provider<CatalogBrowseViewModel.Dependencies> viewModelDependenciesProviderProvider, Provider<ThemingEngine> themingEngineProvider, Provider<Preferences> preferencesProvider) {
    this.viewModelDependenciesProviderProvider = viewModelDependenciesProviderProvider;
    this.themingEngineProvider = themingEngineProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<CatalogBrowseFragment> create(Provider<CatalogBrowseViewModel.Dependencies> viewModelDependenciesProviderProvider, Provider<ThemingEngine> themingEngineProvider, Provider<Preferences> preferencesProvider) {
    return new CatalogBrowseFragment_MembersInjector(viewModelDependenciesProviderProvider, themingEngineProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(CatalogBrowseFragment instance) {
    CatalogBrowseFragment_MembersInjector.injectViewModelDependenciesProvider(instance, viewModelDependenciesProviderProvider);
    CatalogBrowseFragment_MembersInjector.injectThemingEngine(instance, themingEngineProvider.get());
    CatalogBrowseFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
  }

  @InjectedFieldSignature("com.solletix.core.fragments.CatalogBrowseFragment.viewModelDependenciesProvider")
  public static void injectViewModelDependenciesProvider(CatalogBrowseFragment instance, Provider<CatalogBrowseViewModel.Dependencies> viewModelDependenciesProvider) {
    instance.viewModelDependenciesProvider = viewModelDependenciesProvider;
  }

  @InjectedFieldSignature("com.solletix.core.fragments.CatalogBrowseFragment.themingEngine")
  public static void injectThemingEngine(CatalogBrowseFragment instance, ThemingEngine themingEngine) {
    instance.themingEngine = themingEngine;
  }

  @InjectedFieldSignature("com.solletix.core.fragments.CatalogBrowseFragment.preferences")
  public static void injectPreferences(CatalogBrowseFragment instance, Preferences preferences) {
    instance.preferences = preferences;
  }
}
