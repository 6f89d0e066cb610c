package com.solletix.core.viewmodels.lookbooks;

import com.solletix.core.library.api.ImageService;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.models.lookbooks.Look;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.subjects.PublishSubject;

import javax.inject.Inject;
import javax.inject.Named;


/**
 * View model of one look of a lookbook: its image; a tap opens the look.
 */
public class LookItemViewModel {

    private final ImageService imageService;
    private final Resources resources;
    private final Look look;
    private final PublishSubject<Look> clicks = PublishSubject.create();

    public LookItemViewModel(ImageService imageService, Resources resources, Look look) {
        this.imageService = imageService;
        this.resources = resources;
        this.look = look;
    }

    public Look getLook() {
        return look;
    }

    public String getImageUrl() {
        return look.getImage();
    }

    public ImageService getImageService() {
        return imageService;
    }

    public void onClick() {
        clicks.onNext(look);
    }

    public Observable<Look> clicks() {
        return clicks;
    }

    public static class Factory {
        private final ImageService imageService;
        private final Resources resources;
        private final Scheduler mainThread;

        @Inject
        public Factory(ImageService imageService, Resources resources, @Named("mainThread") Scheduler mainThread) {
            this.imageService = imageService;
            this.resources = resources;
            this.mainThread = mainThread;
        }

        public LookItemViewModel create(Look look) {
            return new LookItemViewModel(imageService, resources, look);
        }
    }
}
