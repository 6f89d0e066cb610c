package com.solletix.core.library.util;

import android.app.Application;

import com.solletix.core.util.CrashReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new ApplicationType on every get() call.
 */
public final class ApplicationType_Factory implements Factory<ApplicationType> {
  private final Provider<Application> applicationProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  public ApplicationType_Factory(Provider<Application> applicationProvider,
      Provider<CrashReporter> crashReporterProvider) {
    this.applicationProvider = applicationProvider;
    this.crashReporterProvider = crashReporterProvider;
  }

  @Override
  public ApplicationType get() {
    return new ApplicationType(applicationProvider.get(), crashReporterProvider.get());
  }

  public static Factory<ApplicationType> create(Provider<Application> applicationProvider,
      Provider<CrashReporter> crashReporterProvider) {
    return new ApplicationType_Factory(applicationProvider, crashReporterProvider);
  }
}
