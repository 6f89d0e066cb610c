package com.solletix.core.repositories;

import com.solletix.core.library.api.ApiService;
import com.solletix.core.library.datacore.DataCore;
import com.solletix.core.util.CrashReporter;
import io.reactivex.rxjava3.core.Scheduler;

import javax.inject.Inject;
import javax.inject.Named;

/** The account's orders, from the API, kept in the DataCore. */
public class OrderRepository implements IOrderRepository {

  private final DataCore dataCore;
  private final Scheduler mainThread;
  private final ApiService apiService;
  private final CrashReporter crashReporter;

  @Inject
  public OrderRepository(
      DataCore dataCore,
      @Named("mainThread") Scheduler mainThread,
      ApiService apiService,
      CrashReporter crashReporter) {
    this.dataCore = dataCore;
    this.mainThread = mainThread;
    this.apiService = apiService;
    this.crashReporter = crashReporter;
  }
}
