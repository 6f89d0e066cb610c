package com.solletix.core.viewmodels.lookbooks;

import com.solletix.core.library.api.ImageService;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.models.lookbooks.Hotspot;
import com.solletix.core.models.lookbooks.Look;

import java.util.List;

import javax.inject.Inject;

/**
 * View model of the look shown at the top of a look's detail: its image and hotspots.
 */
public class LookDetailItemLookViewModel {

    private final ImageService imageService;
    private final Resources resources;
    private final Look look;

    public LookDetailItemLookViewModel(ImageService imageService, Resources resources, Look look) {
        this.imageService = imageService;
        this.resources = resources;
        this.look = look;
    }

    public String getImageUrl() {
        return look.getImage();
    }

    public List<Hotspot> getHotspots() {
        return look.getHotspots();
    }

    public ImageService getImageService() {
        return imageService;
    }

    public static class Factory {
        private final ImageService imageService;
        private final Resources resources;

        @Inject
        public Factory(ImageService imageService, Resources resources) {
            this.imageService = imageService;
            this.resources = resources;
        }

        public LookDetailItemLookViewModel create(Look look) {
            return new LookDetailItemLookViewModel(imageService, resources, look);
        }
    }
}
