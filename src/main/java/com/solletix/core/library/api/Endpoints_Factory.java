package com.solletix.core.library.api;

import dagger.internal.Factory;

/**
 * Dagger factory for Endpoints, which has no dependencies; each get() makes a new instance.
 */
public final class Endpoints_Factory implements Factory<Endpoints> {
  public Endpoints_Factory() {
  }

  @Override
  public Endpoints get() {
    return new Endpoints();
  }

  public static Factory<Endpoints> create() {
    return new Endpoints_Factory();
  }
}
