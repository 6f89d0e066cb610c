package com.solletix.core.viewmodels.contentpages;

import android.content.Context;

import com.solletix.core.viewmodels.accounts.ContentPagesListViewModel;

/**
 * View model of the table of contents of the content pages (e.g. terms, privacy, help): the list
 * of content pages.
 */
public class ContentPagesTocViewModel {

    /** What the table of contents is built with. */
    public static class Dependencies {
        public final ContentPagesListViewModel contentPagesListViewModel;
        public final Context context;

        public Dependencies(ContentPagesListViewModel contentPagesListViewModel, Context context) {
            this.contentPagesListViewModel = contentPagesListViewModel;
            this.context = context;
        }
    }

    private final Dependencies dependencies;

    public ContentPagesTocViewModel(Dependencies dependencies) {
        this.dependencies = dependencies;
    }

    public ContentPagesListViewModel getContentPagesListViewModel() {
        return dependencies.contentPagesListViewModel;
    }
}
