package com.solletix.core.library.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new FileManager on every get() call.
 */
public final class FileManager_Factory implements Factory<FileManager> {
  private final Provider<Context> contextProvider;

  public FileManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FileManager get() {
    return new FileManager(contextProvider.get());
  }

  public static Factory<FileManager> create(Provider<Context> contextProvider) {
    return new FileManager_Factory(contextProvider);
  }
}
