package com.solletix.core.ui;

import com.solletix.core.util.CrashReporter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AutoResizeTextView_MembersInjector implements MembersInjector<AutoResizeTextView> {
  private final Provider<CrashReporter> crashReporterProvider;

  public AutoResizeTextView_MembersInjector(Provider<CrashReporter> crashReporterProvider) {
    this.crashReporterProvider = crashReporterProvider;
  }

  public static MembersInjector<AutoResizeTextView> create(Provider<CrashReporter> crashReporterProvider) {
    return new AutoResizeTextView_MembersInjector(crashReporterProvider);
  }

  @Override
  public void injectMembers(AutoResizeTextView instance) {
    injectCrashReporter(instance, crashReporterProvider.get());
  }

  public static void injectCrashReporter(AutoResizeTextView instance, CrashReporter crashReporter) {
    instance.crashReporter = crashReporter;
  }
}
