package com.solletix.core.fragments;

import com.solletix.core.library.theming.ThemingEngine;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * Sets the injected fields of ComponentFragment.Dependencies from the providers given to it.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ComponentFragment_Dependencies_MembersInjector implements MembersInjector<ComponentFragment.Dependencies> {
  private final Provider<ThemingEngine> themingEngineProvider;

  public ComponentFragment_Dependencies_MembersInjector(Provider<ThemingEngine> themingEngineProvider) {
    this.themingEngineProvider = themingEngineProvider;
  }

  public static MembersInjector<ComponentFragment.Dependencies> create(Provider<ThemingEngine> themingEngineProvider) {
    return new ComponentFragment_Dependencies_MembersInjector(themingEngineProvider);
  }

  @Override
  public void injectMembers(ComponentFragment.Dependencies instance) {
    ComponentFragment_Dependencies_MembersInjector.injectThemingEngine(instance, themingEngineProvider.get());
  }

  @InjectedFieldSignature("com.solletix.core.fragments.ComponentFragment.Dependencies.themingEngine")
  public static void injectThemingEngine(ComponentFragment.Dependencies instance, ThemingEngine themingEngine) {
    instance.themingEngine = themingEngine;
  }
}
