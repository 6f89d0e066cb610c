package com.solletix.core.library.injection;

import com.solletix.core.library.preferences.Preferences;
import com.solletix.core.library.room.Database;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for {@link ApplicationModule#providesRoom(Preferences)}.
 */
public final class ApplicationModule_ProvidesRoomFactory implements Factory<Database> {
  private final ApplicationModule module;

  private final Provider<Preferences> preferencesProvider;

  public ApplicationModule_ProvidesRoomFactory(ApplicationModule module, Provider<Preferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Database get() {
    return Preconditions.checkNotNull(module.providesRoom(preferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Database> create(ApplicationModule module, Provider<Preferences> preferencesProvider) {
    return new ApplicationModule_ProvidesRoomFactory(module, preferencesProvider);
  }

  public static Database proxyProvidesRoom(ApplicationModule instance, Preferences preferences) {
    return instance.providesRoom(preferences);
  }
}
