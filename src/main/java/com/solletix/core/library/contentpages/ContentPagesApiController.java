package com.solletix.core.library.contentpages;

import com.solletix.core.library.api.ApiService;
import com.solletix.core.library.appstatus.AppStatusController;
import com.solletix.core.library.datacore.DataCore;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import io.reactivex.rxjava3.core.Scheduler;

/**
 * The storefront's content pages from the backend API ({@code content_pages}), held once for the
 * whole app.
 */
@Singleton
public class ContentPagesApiController {

    final Scheduler mainThreadScheduler;
    final ApiService apiService;
    final DataCore dataCore;
    final AppStatusController appStatusController;

    @Inject
    public ContentPagesApiController(@Named("mainThread") Scheduler mainThreadScheduler,
                                     ApiService apiService,
                                     DataCore dataCore,
                                     AppStatusController appStatusController) {
        this.mainThreadScheduler = mainThreadScheduler;
        this.apiService = apiService;
        this.dataCore = dataCore;
        this.appStatusController = appStatusController;
    }
}
