package com.solletix.core.views;

import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.util.SystemFontScale;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class StoreLocatorSwitchNavigationView_MembersInjector implements MembersInjector<StoreLocatorSwitchNavigationView> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<SystemFontScale> fontScaleProvider;

  public StoreLocatorSwitchNavigationView_MembersInjector(Provider<Resources> resourcesProvider,
      Provider<SystemFontScale> fontScaleProvider) {
    this.resourcesProvider = resourcesProvider;
    this.fontScaleProvider = fontScaleProvider;
  }

  public static MembersInjector<StoreLocatorSwitchNavigationView> create(Provider<Resources> resourcesProvider,
      Provider<SystemFontScale> fontScaleProvider) {
    return new StoreLocatorSwitchNavigationView_MembersInjector(resourcesProvider, fontScaleProvider);
  }

  @Override
  public void injectMembers(StoreLocatorSwitchNavigationView instance) {
    injectResources(instance, resourcesProvider.get());
    injectFontScale(instance, fontScaleProvider.get());
  }

  public static void injectResources(StoreLocatorSwitchNavigationView instance, Resources resources) {
    instance.resources = resources;
  }

  public static void injectFontScale(StoreLocatorSwitchNavigationView instance, SystemFontScale fontScale) {
    instance.fontScale = fontScale;
  }
}
