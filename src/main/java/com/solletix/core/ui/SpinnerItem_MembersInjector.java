package com.solletix.core.ui;

import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreTheme;
import com.solletix.core.library.theming.ThemingEngine;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SpinnerItem_MembersInjector implements MembersInjector<SpinnerItem> {
  private final Provider<ThemingEngine> engineProvider;

  private final Provider<StoreTheme> storeThemeProvider;

  private final Provider<Resources> resourcesProvider;

  public SpinnerItem_MembersInjector(Provider<ThemingEngine> engineProvider, Provider<StoreTheme> storeThemeProvider, Provider<Resources> resourcesProvider) {
    this.engineProvider = engineProvider;
    this.storeThemeProvider = storeThemeProvider;
    this.resourcesProvider = resourcesProvider;
  }

  public static MembersInjector<SpinnerItem> create(Provider<ThemingEngine> engineProvider, Provider<StoreTheme> storeThemeProvider, Provider<Resources> resourcesProvider) {
    return new SpinnerItem_MembersInjector(engineProvider, storeThemeProvider, resourcesProvider);
  }

  @Override
  public void injectMembers(SpinnerItem instance) {
    injectEngine(instance, engineProvider.get());
    injectStoreTheme(instance, storeThemeProvider.get());
    injectResources(instance, resourcesProvider.get());
  }

  public static void injectEngine(SpinnerItem instance, ThemingEngine engine) {
    instance.engine = engine;
  }

  public static void injectStoreTheme(SpinnerItem instance, StoreTheme storeTheme) {
    instance.storeTheme = storeTheme;
  }

  public static void injectResources(SpinnerItem instance, Resources resources) {
    instance.resources = resources;
  }
}
