package com.solletix.core.library.theming;

import dagger.internal.Factory;

public final class ThemingEngine_Factory implements Factory<ThemingEngine> {
  @Override
  public ThemingEngine get() {
    return newInstance();
  }

  public static ThemingEngine_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ThemingEngine newInstance() {
    return new ThemingEngine();
  }

  private static final class InstanceHolder {
    private static final ThemingEngine_Factory INSTANCE = new ThemingEngine_Factory();
  }
}
