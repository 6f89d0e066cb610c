package com.solletix.core.viewmodels;

import android.graphics.drawable.BitmapDrawable;

import com.solletix.core.library.api.ImageService;
import com.solletix.core.library.util.ProfileImageManager;
import com.solletix.core.util.Optional;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

/**
 * View model of the user's avatar: the profile picture taken or chosen by the user, empty while
 * there is none (the view then shows the initials or a placeholder).
 */
public class AvatarViewModel {

    private final ImageService imageService;
    private final ProfileImageManager profileImageManager;

    public AvatarViewModel(ImageService imageService, ProfileImageManager profileImageManager) {
        this.imageService = imageService;
        this.profileImageManager = profileImageManager;
    }

    public Observable<Optional<BitmapDrawable>> getProfileImage() {
        return profileImageManager.getProfileImage();
    }

    public Observable<Boolean> hasProfileImage() {
        return getProfileImage().map(Optional::isPresent).distinctUntilChanged();
    }

    public void deleteProfileImage() {
        profileImageManager.deleteProfileImage();
    }

    public static class Factory {
        private final ImageService imageService;
        private final ProfileImageManager profileImageManager;

        @Inject
        public Factory(ImageService imageService, ProfileImageManager profileImageManager) {
            this.imageService = imageService;
            this.profileImageManager = profileImageManager;
        }

        public AvatarViewModel create() {
            return new AvatarViewModel(imageService, profileImageManager);
        }
    }
}
