package com.solletix.core.ui;

import com.solletix.core.library.theming.ThemingEngine;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Button_MembersInjector implements MembersInjector<Button> {
  private final Provider<ThemingEngine> themingEngineProvider;

  public Button_MembersInjector(Provider<ThemingEngine> themingEngineProvider) {
    this.themingEngineProvider = themingEngineProvider;
  }

  public static MembersInjector<Button> create(Provider<ThemingEngine> themingEngineProvider) {
    return new Button_MembersInjector(themingEngineProvider);
  }

  @Override
  public void injectMembers(Button instance) {
    injectThemingEngine(instance, themingEngineProvider.get());
  }

  public static void injectThemingEngine(Button instance, ThemingEngine themingEngine) {
    instance.themingEngine = themingEngine;
  }
}
