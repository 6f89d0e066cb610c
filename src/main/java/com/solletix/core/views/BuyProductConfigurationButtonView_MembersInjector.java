/*
 * Dagger members injector that fills the public themingEngine field of
 * BuyProductConfigurationButtonView from a provider.
 */
package com.solletix.core.views;

import com.solletix.core.library.theming.ThemingEngine;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BuyProductConfigurationButtonView_MembersInjector implements MembersInjector<BuyProductConfigurationButtonView> {
  private final Provider<ThemingEngine> themingEngineProvider;

  public BuyProductConfigurationButtonView_MembersInjector(
      Provider<ThemingEngine> themingEngineProvider) {
    this.themingEngineProvider = themingEngineProvider;
  }

  public static MembersInjector<BuyProductConfigurationButtonView> create(
      Provider<ThemingEngine> themingEngineProvider) {
    return new BuyProductConfigurationButtonView_MembersInjector(themingEngineProvider);
  }

  @Override
  public void injectMembers(BuyProductConfigurationButtonView instance) {
    // Asks the provider for a ThemingEngine on every call, so each injected view gets whatever the
    // binding's scope yields.
    injectThemingEngine(instance, themingEngineProvider.get());
  }

  /**
   * Assigns the field directly, which requires it to stay non-private.
   */
  public static void injectThemingEngine(BuyProductConfigurationButtonView instance,
      ThemingEngine themingEngine) {
    instance.themingEngine = themingEngine;
  }
}
