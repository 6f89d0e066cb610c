package com.solletix.core.views.lookbooks;

import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.theming.ThemingEngine;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class LookbookVideoProductItemView_MembersInjector implements MembersInjector<LookbookVideoProductItemView> {
  private final Provider<ThemingEngine> themingEngineProvider;

  private final Provider<Resources> resourcesProvider;

  public LookbookVideoProductItemView_MembersInjector(Provider<ThemingEngine> themingEngineProvider,
      Provider<Resources> resourcesProvider) {
    this.themingEngineProvider = themingEngineProvider;
    this.resourcesProvider = resourcesProvider;
  }

  public static MembersInjector<LookbookVideoProductItemView> create(Provider<ThemingEngine> themingEngineProvider,
      Provider<Resources> resourcesProvider) {
    return new LookbookVideoProductItemView_MembersInjector(themingEngineProvider, resourcesProvider);
  }

  @Override
  public void injectMembers(LookbookVideoProductItemView instance) {
    injectThemingEngine(instance, themingEngineProvider.get());
    injectResources(instance, resourcesProvider.get());
  }

  public static void injectThemingEngine(LookbookVideoProductItemView instance, ThemingEngine themingEngine) {
    instance.themingEngine = themingEngine;
  }

  public static void injectResources(LookbookVideoProductItemView instance, Resources resources) {
    instance.resources = resources;
  }
}
