package com.solletix.core.ui;

import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.theming.ThemingEngine;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TextToolbar_MembersInjector implements MembersInjector<TextToolbar> {
  private final Provider<ThemingEngine> themingEngineProvider;

  private final Provider<Resources> resourcesProvider;

  public TextToolbar_MembersInjector(Provider<ThemingEngine> themingEngineProvider, Provider<Resources> resourcesProvider) {
    this.themingEngineProvider = themingEngineProvider;
    this.resourcesProvider = resourcesProvider;
  }

  public static MembersInjector<TextToolbar> create(Provider<ThemingEngine> themingEngineProvider, Provider<Resources> resourcesProvider) {
    return new TextToolbar_MembersInjector(themingEngineProvider, resourcesProvider);
  }

  @Override
  public void injectMembers(TextToolbar instance) {
    injectThemingEngine(instance, themingEngineProvider.get());
    injectResources(instance, resourcesProvider.get());
  }

  public static void injectThemingEngine(TextToolbar instance, ThemingEngine themingEngine) {
    instance.themingEngine = themingEngine;
  }

  public static void injectResources(TextToolbar instance, Resources resources) {
    instance.resources = resources;
  }
}
