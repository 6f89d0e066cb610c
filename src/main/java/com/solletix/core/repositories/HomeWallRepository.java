package com.solletix.core.repositories;

import com.solletix.core.library.accounts.AccountManager;
import com.solletix.core.library.api.ApiService;
import com.solletix.core.library.datacore.DataCore;
import com.solletix.core.util.CrashReporter;
import io.reactivex.rxjava3.core.Scheduler;

import javax.inject.Inject;
import javax.inject.Named;

/** The home wall of the storefront for the account's segments, from the API, kept in the DataCore. */
public class HomeWallRepository {

  private final DataCore dataCore;
  private final Scheduler mainThread;
  private final ApiService apiService;
  private final CrashReporter crashReporter;
  private final AccountManager accountManager;

  @Inject
  public HomeWallRepository(
      DataCore dataCore,
      @Named("mainThread") Scheduler mainThread,
      ApiService apiService,
      CrashReporter crashReporter,
      AccountManager accountManager) {
    this.dataCore = dataCore;
    this.mainThread = mainThread;
    this.apiService = apiService;
    this.crashReporter = crashReporter;
    this.accountManager = accountManager;
  }
}
