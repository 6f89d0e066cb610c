package com.solletix.core.extensions;

import android.content.Context;

import com.solletix.core.library.extensions.ExtensionProvider;

import dagger.internal.Factory;

import io.reactivex.rxjava3.core.Scheduler;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new DeeplinkingServiceProvider on every get() call.
 */
public final class DeeplinkingServiceProvider_Factory implements Factory<DeeplinkingServiceProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<Scheduler> mainThreadSchedulerProvider;

  private final Provider<ExtensionProvider> extensionProvider;

  public DeeplinkingServiceProvider_Factory(Provider<Context> contextProvider,
      Provider<Scheduler> mainThreadSchedulerProvider, Provider<ExtensionProvider> extensionProvider) {
    this.contextProvider = contextProvider;
    this.mainThreadSchedulerProvider = mainThreadSchedulerProvider;
    this.extensionProvider = extensionProvider;
  }

  @Override
  public DeeplinkingServiceProvider get() {
    return new DeeplinkingServiceProvider(contextProvider.get(), mainThreadSchedulerProvider.get(),
        extensionProvider.get());
  }

  public static Factory<DeeplinkingServiceProvider> create(Provider<Context> contextProvider,
      Provider<Scheduler> mainThreadSchedulerProvider, Provider<ExtensionProvider> extensionProvider) {
    return new DeeplinkingServiceProvider_Factory(contextProvider, mainThreadSchedulerProvider,
        extensionProvider);
  }
}
