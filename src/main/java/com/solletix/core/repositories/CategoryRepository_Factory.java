package com.solletix.core.repositories;

import com.solletix.core.library.analytics.PerformanceTracker;
import com.solletix.core.library.api.ApiService;
import com.solletix.core.library.datacore.CategoriesParser;
import com.solletix.core.library.datacore.DataCore;
import io.reactivex.rxjava3.core.Scheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

/** Dagger factory that builds a new CategoryRepository on every get() call; the component scopes it where it binds it. */
public final class CategoryRepository_Factory implements Factory<CategoryRepository> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<DataCore> dataCoreProvider;

  private final Provider<CategoriesParser> categoriesParserProvider;

  private final Provider<Scheduler> mainThreadProvider;

  private final Provider<PerformanceTracker> performanceTrackerProvider;

  public CategoryRepository_Factory(Provider<ApiService> apiServiceProvider, Provider<DataCore> dataCoreProvider, Provider<CategoriesParser> categoriesParserProvider, Provider<Scheduler> mainThreadProvider, Provider<PerformanceTracker> performanceTrackerProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.dataCoreProvider = dataCoreProvider;
    this.categoriesParserProvider = categoriesParserProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.performanceTrackerProvider = performanceTrackerProvider;
  }

  @Override
  public CategoryRepository get() {
    return new CategoryRepository(apiServiceProvider.get(), dataCoreProvider.get(), categoriesParserProvider.get(), mainThreadProvider.get(), performanceTrackerProvider.get());
  }

  public static CategoryRepository_Factory create(Provider<ApiService> apiServiceProvider, Provider<DataCore> dataCoreProvider, Provider<CategoriesParser> categoriesParserProvider, Provider<Scheduler> mainThreadProvider, Provider<PerformanceTracker> performanceTrackerProvider) {
    return new CategoryRepository_Factory(apiServiceProvider, dataCoreProvider, categoriesParserProvider, mainThreadProvider, performanceTrackerProvider);
  }
}
