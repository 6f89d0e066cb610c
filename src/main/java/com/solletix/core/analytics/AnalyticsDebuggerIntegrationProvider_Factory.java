package com.solletix.core.analytics;

import dagger.internal.Factory;

public final class AnalyticsDebuggerIntegrationProvider_Factory implements Factory<AnalyticsDebuggerIntegrationProvider> {
  @Override
  public AnalyticsDebuggerIntegrationProvider get() {
    return newInstance();
  }

  public static AnalyticsDebuggerIntegrationProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AnalyticsDebuggerIntegrationProvider newInstance() {
    return new AnalyticsDebuggerIntegrationProvider();
  }

  private static final class InstanceHolder {
    private static final AnalyticsDebuggerIntegrationProvider_Factory INSTANCE = new AnalyticsDebuggerIntegrationProvider_Factory();
  }
}
