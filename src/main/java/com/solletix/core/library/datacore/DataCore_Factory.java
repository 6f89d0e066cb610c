package com.solletix.core.library.datacore;

import dagger.internal.Factory;

/**
 * Dagger factory that builds a new DataCore on every get() call; the component wraps it in
 * DoubleCheck so one instance is shared.
 */
public final class DataCore_Factory implements Factory<DataCore> {
  private static final DataCore_Factory INSTANCE = new DataCore_Factory();

  @Override
  public DataCore get() {
    return new DataCore();
  }

  public static Factory<DataCore> create() {
    return INSTANCE;
  }
}
