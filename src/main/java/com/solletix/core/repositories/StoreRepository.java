package com.solletix.core.repositories;

import com.solletix.core.library.api.ApiService;
import com.solletix.core.library.datacore.DataCore;
import com.solletix.core.util.CrashReporter;
import io.reactivex.rxjava3.core.Scheduler;

import javax.inject.Inject;
import javax.inject.Named;

/** The stores of the storefront, from the API, kept in the DataCore. */
public class StoreRepository implements IStoreRepository {

  private final DataCore dataCore;
  private final ApiService apiService;
  private final CrashReporter crashReporter;
  private final Scheduler mainThread;

  @Inject
  public StoreRepository(
      DataCore dataCore,
      ApiService apiService,
      CrashReporter crashReporter,
      @Named("mainThread") Scheduler mainThread) {
    this.dataCore = dataCore;
    this.apiService = apiService;
    this.crashReporter = crashReporter;
    this.mainThread = mainThread;
  }
}
