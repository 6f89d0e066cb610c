package com.solletix.core.viewmodels;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solletix.core.library.resources.Resources;
import com.solletix.core.viewmodels.base.FragmentViewModel;
import com.solletix.core.viewmodels.helpers.navigationrequests.BackRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.io.Serializable;

import javax.inject.Inject;

/**
 * View model of the in-app browser: the page to open, how the browser shows it, and closing it.
 */
public class InAppBrowserViewModel implements FragmentViewModel {

    /** A colour meaning "the theme's colour". */
    public static final int THEME_COLOR = -1;

    /**
     * What the in-app browser opens and how. Colours are {@link #THEME_COLOR} for the theme's.
     */
    public static class Settings implements Serializable {
        public final String url;
        public final boolean showsUrl;
        @Nullable
        public final String title;
        public final boolean showsTitle;
        public final boolean opensLinksExternally;
        public final int toolbarColor;
        public final int toolbarTextColor;
        public final int progressColor;
        /** Tells the screen that opened the browser which page it was when the browser closes. */
        public final int requestCode;

        public Settings(String url, boolean showsUrl, @Nullable String title, boolean showsTitle, boolean opensLinksExternally, int toolbarColor, int toolbarTextColor, int progressColor, int requestCode) {
            this.url = url;
            this.showsUrl = showsUrl;
            this.title = title;
            this.showsTitle = showsTitle;
            this.opensLinksExternally = opensLinksExternally;
            this.toolbarColor = toolbarColor;
            this.toolbarTextColor = toolbarTextColor;
            this.progressColor = progressColor;
            this.requestCode = requestCode;
        }

        /** Opens url showing its address, in the theme's colours. */
        public static Settings defaultSettings(String url) {
            return new Settings(url, true, null, false, false, THEME_COLOR, THEME_COLOR, THEME_COLOR, 0);
        }
    }

    private final Resources resources;
    private final Settings settings;
    private final PublishSubject<NavigationRequest> navigationRequests = PublishSubject.create();

    public InAppBrowserViewModel(Resources resources, Settings settings) {
        this.resources = resources;
        this.settings = settings;
    }

    public Settings getSettings() {
        return settings;
    }

    /** The title shown: the given one, else the page's address when it may be shown. */
    @Nullable
    public String getTitle() {
        if (settings.showsTitle && settings.title != null) {
            return settings.title;
        }
        return settings.showsUrl ? settings.url : null;
    }

    public void close() {
        navigationRequests.onNext(BackRequest.INSTANCE);
    }

    @Override
    public void onCreate(Fragment fragment, Bundle savedInstanceState) {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public Observable<NavigationRequest> navigationRequests() {
        return navigationRequests;
    }

    public static class Factory {
        private final Resources resources;

        @Inject
        public Factory(Resources resources) {
            this.resources = resources;
        }

        public InAppBrowserViewModel create(Settings settings) {
            return new InAppBrowserViewModel(resources, settings);
        }
    }
}
