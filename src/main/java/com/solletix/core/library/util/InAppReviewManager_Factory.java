package com.solletix.core.library.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new InAppReviewManager on every get() call.
 */
public final class InAppReviewManager_Factory implements Factory<InAppReviewManager> {
  private final Provider<Context> contextProvider;

  public InAppReviewManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public InAppReviewManager get() {
    return new InAppReviewManager(contextProvider.get());
  }

  public static Factory<InAppReviewManager> create(Provider<Context> contextProvider) {
    return new InAppReviewManager_Factory(contextProvider);
  }
}
