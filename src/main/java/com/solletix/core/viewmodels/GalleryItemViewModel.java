package com.solletix.core.viewmodels;

import android.content.Context;

import com.solletix.core.library.analytics.PerformanceTracker;
import com.solletix.core.library.api.ImageService;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.models.catalog.products.Media;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import javax.inject.Inject;

/**
 * View model of one image or video of a product gallery. The view reports when its image has
 * loaded, which the gallery uses to tell when the product page is fully shown.
 */
public class GalleryItemViewModel {

    private final Context context;
    private final ImageService imageService;
    private final Resources resources;
    private final PerformanceTracker performanceTracker;
    private final Media media;
    private final int index;
    private final BehaviorSubject<Boolean> imageLoaded = BehaviorSubject.createDefault(false);

    public GalleryItemViewModel(Context context, ImageService imageService, Resources resources, PerformanceTracker performanceTracker, Media media, int index) {
        this.context = context;
        this.imageService = imageService;
        this.resources = resources;
        this.performanceTracker = performanceTracker;
        this.media = media;
        this.index = index;
    }

    public Media getMedia() {
        return media;
    }

    public int getIndex() {
        return index;
    }

    public boolean isVideo() {
        return media instanceof Media.Video;
    }

    /**
     * The URL of the image to show: the image itself, or a video's placeholder (the video URL when
     * it has none).
     */
    public String getImageUrl() {
        if (media instanceof Media.Video && ((Media.Video) media).getPlaceholder() != null) {
            return ((Media.Video) media).getPlaceholder();
        }
        return media.getUrl();
    }

    public ImageService getImageService() {
        return imageService;
    }

    public Resources getResources() {
        return resources;
    }

    public void onImageLoaded() {
        imageLoaded.onNext(true);
    }

    public Observable<Boolean> isImageLoaded() {
        return imageLoaded.distinctUntilChanged();
    }

    public static class Factory {
        private final Context context;
        private final ImageService imageService;
        private final Resources resources;
        private final PerformanceTracker performanceTracker;

        @Inject
        public Factory(Context context, ImageService imageService, Resources resources, PerformanceTracker performanceTracker) {
            this.context = context;
            this.imageService = imageService;
            this.resources = resources;
            this.performanceTracker = performanceTracker;
        }

        public GalleryItemViewModel create(Media media, int index) {
            return new GalleryItemViewModel(context, imageService, resources, performanceTracker, media, index);
        }
    }
}
