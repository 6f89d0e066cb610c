package com.solletix.core.analytics;

import dagger.internal.Factory;

public final class AnalyticsDebuggerSettingsEntryProvider_Factory implements Factory<AnalyticsDebuggerSettingsEntryProvider> {
  @Override
  public AnalyticsDebuggerSettingsEntryProvider get() {
    return newInstance();
  }

  public static AnalyticsDebuggerSettingsEntryProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AnalyticsDebuggerSettingsEntryProvider newInstance() {
    return new AnalyticsDebuggerSettingsEntryProvider();
  }

  private static final class InstanceHolder {
    private static final AnalyticsDebuggerSettingsEntryProvider_Factory INSTANCE = new AnalyticsDebuggerSettingsEntryProvider_Factory();
  }
}
