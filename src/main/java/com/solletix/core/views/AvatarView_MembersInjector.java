package com.solletix.core.views;

import com.solletix.core.library.theming.ThemingEngine;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class AvatarView_MembersInjector implements MembersInjector<AvatarView> {
  private final Provider<ThemingEngine> themingEngineProvider;

  public AvatarView_MembersInjector(Provider<ThemingEngine> themingEngineProvider) {
    this.themingEngineProvider = themingEngineProvider;
  }

  public static MembersInjector<AvatarView> create(Provider<ThemingEngine> themingEngineProvider) {
    return new AvatarView_MembersInjector(themingEngineProvider);
  }

  @Override
  public void injectMembers(AvatarView instance) {
    injectThemingEngine(instance, themingEngineProvider.get());
  }

  public static void injectThemingEngine(AvatarView instance, ThemingEngine themingEngine) {
    instance.themingEngine = themingEngine;
  }
}
