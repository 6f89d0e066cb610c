package com.solletix.core.viewmodels.lookbooks;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.models.lookbooks.Lookbook;
import com.solletix.core.repositories.LookbookRepository;
import com.solletix.core.viewmodels.base.FragmentViewModel;
import com.solletix.core.viewmodels.helpers.navigationrequests.BackRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.LookbookNavigationRequestDelegate;
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * View model of the list of lookbooks: one item per lookbook of the repository; a tap opens the
 * lookbook (its images or its video, as its type says).
 */
public class LookbooksViewModel implements FragmentViewModel {

    private final LookbooksItemViewModel.Factory itemFactory;
    private final List<LookbooksItemViewModel> items = new ArrayList<>();
    private final BehaviorSubject<List<LookbooksItemViewModel>> itemLists = BehaviorSubject.create();
    private final PublishSubject<NavigationRequest> navigationRequests = PublishSubject.create();
    private final LookbookRepository lookbookRepository;

    public LookbooksViewModel(LookbooksItemViewModel.Factory itemFactory, LookbookRepository lookbookRepository) {
        this.itemFactory = itemFactory;
        this.lookbookRepository = lookbookRepository;
    }

    @Override
    public void onCreate(Fragment fragment, Bundle savedInstanceState) {
        lookbookRepository.getLookbooks().subscribe(lookbooks -> {
            setLookbooks(lookbooks);
            itemLists.onNext(new ArrayList<>(items));
        }, error -> itemLists.onNext(new ArrayList<>()));
    }

    public Observable<List<LookbooksItemViewModel>> getItemLists() {
        return itemLists;
    }

    public void close() {
        navigationRequests.onNext(BackRequest.INSTANCE);
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public Observable<NavigationRequest> navigationRequests() {
        return Observable.merge(navigationRequests, itemLists.switchMap(list -> {
            List<Observable<Lookbook>> clicks = new ArrayList<>();
            for (LookbooksItemViewModel item : list) {
                clicks.add(item.clicks());
            }
            return Observable.merge(clicks);
        }).concatMap(lookbook -> new LookbookNavigationRequestDelegate(lookbook.getId()).lookbookNavigationRequest()));
    }

    public void setLookbooks(List<Lookbook> lookbooks) {
        items.clear();
        for (Lookbook lookbook : lookbooks) {
            items.add(itemFactory.create(lookbook));
        }
    }

    public List<LookbooksItemViewModel> getItems() {
        return items;
    }

    public static class Factory {
        private final LookbookRepository lookbookRepository;
        private final Resources resources;
        private final LookbooksItemViewModel.Factory lookbooksItemViewModelFactory;
        private final AnalyticsTracker analyticsTracker;

        @Inject
        public Factory(LookbookRepository lookbookRepository, Resources resources, LookbooksItemViewModel.Factory lookbooksItemViewModelFactory, AnalyticsTracker analyticsTracker) {
            this.lookbookRepository = lookbookRepository;
            this.resources = resources;
            this.lookbooksItemViewModelFactory = lookbooksItemViewModelFactory;
            this.analyticsTracker = analyticsTracker;
        }

        public LookbooksViewModel create() {
            return new LookbooksViewModel(lookbooksItemViewModelFactory, lookbookRepository);
        }
    }
}
