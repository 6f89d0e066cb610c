package com.solletix.core.library.menu;

import com.solletix.core.library.datacore.DataCore;
import io.reactivex.rxjava3.core.Scheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for CatalogMenuController; argument order follows its constructor.
 */
public final class CatalogMenuController_Factory implements Factory<CatalogMenuController> {
  private final Provider<DataCore> dataCoreProvider;

  private final Provider<Scheduler> mainThreadProvider;

  public CatalogMenuController_Factory(
      Provider<DataCore> dataCoreProvider,
      Provider<Scheduler> mainThreadProvider) {
    this.dataCoreProvider = dataCoreProvider;
    this.mainThreadProvider = mainThreadProvider;
  }

  @Override
  public CatalogMenuController get() {
    return new CatalogMenuController(dataCoreProvider.get(), mainThreadProvider.get());
  }

  public static Factory<CatalogMenuController> create(
      Provider<DataCore> dataCoreProvider,
      Provider<Scheduler> mainThreadProvider) {
    return new CatalogMenuController_Factory(dataCoreProvider, mainThreadProvider);
  }
}
