package com.solletix.core.viewmodels.lookbooks;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.solletix.core.fragments.NavigationControllerFragmentInterface;
import com.solletix.core.fragments.lookbooks.LookDetailFragment;
import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.models.lookbooks.Look;
import com.solletix.core.models.lookbooks.LookbookDetail;
import com.solletix.core.repositories.LookbookRepository;
import com.solletix.core.viewmodels.base.FragmentViewModel;
import com.solletix.core.viewmodels.helpers.navigationrequests.BackRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.ContentNavigationRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * View model of a lookbook: its title and one item per look, loaded from the lookbook repository;
 * a tap on a look opens its detail.
 */
public class LookbookViewModel implements FragmentViewModel {

    private final Observable<LookbookDetail> lookbook;
    private final LookItemViewModel.Factory lookItemViewModelFactory;
    private final int lookbookId;
    private final Observable<List<LookItemViewModel>> looks;
    private final PublishSubject<NavigationRequest> navigationRequests = PublishSubject.create();

    public LookbookViewModel(LookbookRepository lookbookRepository, LookItemViewModel.Factory lookItemViewModelFactory, int lookbookId) {
        this.lookItemViewModelFactory = lookItemViewModelFactory;
        this.lookbookId = lookbookId;
        this.lookbook = lookbookRepository.getLookbookDetail(lookbookId).replay(1).autoConnect();
        this.looks = lookbook.map(detail -> {
            final List<LookItemViewModel> items = new ArrayList<>();
            for (Look look : detail.getLooks().getLooks()) {
                items.add(lookItemViewModelFactory.create(look));
            }
            return items;
        }).replay(1).autoConnect();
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
        return Observable.merge(navigationRequests, looks.switchMap(items -> {
            List<Observable<Look>> clicks = new ArrayList<>();
            for (LookItemViewModel item : items) {
                clicks.add(item.clicks());
            }
            return Observable.merge(clicks);
        }).map(look -> new ContentNavigationRequest() {
            @Override
            public NavigationControllerFragmentInterface getFragment() {
                return LookDetailFragment.newInstance(lookbookId, look.getId());
            }
        }));
    }

    public Observable<String> getTitle() {
        return lookbook.map(LookbookDetail::getTitle);
    }

    public Observable<List<LookItemViewModel>> getLooks() {
        return looks;
    }

    public static class Factory {
        private final LookbookRepository lookbookRepository;
        private final LookItemViewModel.Factory lookItemViewModelFactory;
        private final AnalyticsTracker analyticsTracker;
        private final Resources resources;

        @Inject
        public Factory(LookbookRepository lookbookRepository, LookItemViewModel.Factory lookItemViewModelFactory, AnalyticsTracker analyticsTracker, Resources resources) {
            this.lookbookRepository = lookbookRepository;
            this.lookItemViewModelFactory = lookItemViewModelFactory;
            this.analyticsTracker = analyticsTracker;
            this.resources = resources;
        }

        public LookbookViewModel create(int lookbookId) {
            return new LookbookViewModel(lookbookRepository, lookItemViewModelFactory, lookbookId);
        }
    }
}
