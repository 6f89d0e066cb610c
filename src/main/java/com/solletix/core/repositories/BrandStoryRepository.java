package com.solletix.core.repositories;

import com.solletix.core.library.api.ApiService;
import com.solletix.core.library.datacore.BrandStoryParser;
import com.solletix.core.library.datacore.DataCore;
import com.solletix.core.models.brandstories.Stories;
import com.solletix.core.util.CrashReporter;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;

import javax.inject.Inject;
import javax.inject.Named;

/** Brand stories from the API, with their pages in order. */
public class BrandStoryRepository {

  private final DataCore dataCore;
  private final ApiService apiService;
  private final CrashReporter crashReporter;
  private final Scheduler mainThread;

  @Inject
  public BrandStoryRepository(
      DataCore dataCore,
      ApiService apiService,
      CrashReporter crashReporter,
      @Named("mainThread") Scheduler mainThread) {
    this.dataCore = dataCore;
    this.apiService = apiService;
    this.crashReporter = crashReporter;
    this.mainThread = mainThread;
  }

  /** The story with its pages; a failure is reported and ends the stream. */
  public Observable<Stories> getStory(String storyId) {
    return apiService.storefront.getStories(storyId)
        .map(BrandStoryParser.Companion::parseBrandStories)
        .doOnError(crashReporter::reportNonFatal)
        .observeOn(mainThread);
  }
}
