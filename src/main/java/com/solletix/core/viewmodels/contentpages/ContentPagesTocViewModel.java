package com.solletix.core.viewmodels.contentpages;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.solletix.core.library.contentpages.ContentPage;
import com.solletix.core.viewmodels.accounts.ContentPagesListViewModel;
import com.solletix.core.viewmodels.base.FragmentViewModel;
import com.solletix.core.viewmodels.helpers.navigationrequests.BackRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * View model of the table of contents of the content pages (e.g. terms, privacy, help): the list
 * of content pages; a page opens as a content extension.
 */
public class ContentPagesTocViewModel implements FragmentViewModel {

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

    private final PublishSubject<NavigationRequest> navigationRequests = PublishSubject.create();

    public ContentPagesListViewModel getContentPagesListViewModel() {
        return dependencies.contentPagesListViewModel;
    }

    public void open(ContentPage page) {
        navigationRequests.onNext(dependencies.contentPagesListViewModel.requestFor(page));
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
}
