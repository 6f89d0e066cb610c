package com.solletix.core.viewmodels.lookbooks;

import android.content.Context;

import com.solletix.core.library.api.ImageService;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.models.lookbooks.Lookbook;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

import javax.inject.Inject;

/**
 * View model of one lookbook in the list of lookbooks: its title and cover; a tap opens it.
 */
public class LookbooksItemViewModel {

    private final ImageService imageService;
    private final Lookbook lookbook;
    private final PublishSubject<Lookbook> clicks = PublishSubject.create();

    public LookbooksItemViewModel(ImageService imageService, Lookbook lookbook) {
        this.imageService = imageService;
        this.lookbook = lookbook;
    }

    public String getTitle() {
        return lookbook.getTitle();
    }

    public String getImageUrl() {
        return lookbook.getImageUrl();
    }

    public Lookbook getLookbook() {
        return lookbook;
    }

    public void onClick() {
        clicks.onNext(lookbook);
    }

    public Observable<Lookbook> clicks() {
        return clicks;
    }

    public static class Factory {
        private final Context context;
        private final ImageService imageService;
        private final Resources resources;

        @Inject
        public Factory(Context context, ImageService imageService, Resources resources) {
            this.context = context;
            this.imageService = imageService;
            this.resources = resources;
        }

        public LookbooksItemViewModel create(Lookbook lookbook) {
            return new LookbooksItemViewModel(imageService, lookbook);
        }
    }
}
