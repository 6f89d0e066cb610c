package com.solletix.core.library.datacore;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new CategoriesParser on every get() call, over the DataCore the
 * provider gives.
 */
public final class CategoriesParser_Factory implements Factory<CategoriesParser> {
  private final Provider<DataCore> dataCoreProvider;

  public CategoriesParser_Factory(Provider<DataCore> dataCoreProvider) {
    this.dataCoreProvider = dataCoreProvider;
  }

  @Override
  public CategoriesParser get() {
    return new CategoriesParser(dataCoreProvider.get());
  }

  public static Factory<CategoriesParser> create(Provider<DataCore> dataCoreProvider) {
    return new CategoriesParser_Factory(dataCoreProvider);
  }
}
