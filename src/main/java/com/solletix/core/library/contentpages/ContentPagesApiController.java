package com.solletix.core.library.contentpages;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.solletix.core.library.api.ApiService;
import com.solletix.core.library.appstatus.AppStatusController;
import com.solletix.core.library.datacore.DataCore;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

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

    /** The storefront's content pages, in the API's order. */
    public Observable<List<ContentPage>> getContentPages() {
        return apiService.storefront.getContentPages().map(body -> {
            List<ContentPage> pages = new ArrayList<>();
            for (JsonElement element : body.getAsJsonArray("content_pages")) {
                JsonObject page = element.getAsJsonObject();
                pages.add(new ContentPage(page.get("id").getAsString(), page.get("title").getAsString(), page.get("url").getAsString()));
            }
            return pages;
        }).observeOn(mainThreadScheduler);
    }
}
