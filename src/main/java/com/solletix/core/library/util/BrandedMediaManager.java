package com.solletix.core.library.util;

import com.solletix.core.library.api.ApiService;
import com.solletix.core.library.api.ImageService;
import com.solletix.core.library.preferences.Preferences;

import io.reactivex.rxjava3.core.Scheduler;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

/**
 * Brand images (such as the launch and account header images) fetched through the API and image
 * service and kept in private storage by the FileManager. One instance per component.
 */
@Singleton
public class BrandedMediaManager {

    private final ApiService apiService;
    private final Preferences preferences;
    private final ImageService imageService;
    private final FileManager fileManager;
    private final Scheduler mainThreadScheduler;

    @Inject
    public BrandedMediaManager(ApiService apiService, Preferences preferences, ImageService imageService,
                               FileManager fileManager, @Named("mainThread") Scheduler mainThreadScheduler) {
        this.apiService = apiService;
        this.preferences = preferences;
        this.imageService = imageService;
        this.fileManager = fileManager;
        this.mainThreadScheduler = mainThreadScheduler;
    }
}
