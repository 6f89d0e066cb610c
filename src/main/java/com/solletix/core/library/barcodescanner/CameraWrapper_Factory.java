package com.solletix.core.library.barcodescanner;

import dagger.internal.Factory;

/**
 * Dagger factory that builds a new CameraWrapper on every get() call.
 */
public final class CameraWrapper_Factory implements Factory<CameraWrapper> {

  @Override
  public CameraWrapper get() {
    return new CameraWrapper();
  }

  public static CameraWrapper_Factory create() {
    return new CameraWrapper_Factory();
  }
}
