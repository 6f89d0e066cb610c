package com.solletix.core.viewmodels.lookbooks;

import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.models.lookbooks.Look;
import com.solletix.core.models.lookbooks.LookbookDetail;
import com.solletix.core.repositories.LookbookRepository;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * View model of a lookbook: its title and one item per look, loaded from the lookbook repository.
 */
public class LookbookViewModel {

    private final Observable<LookbookDetail> lookbook;
    private final LookItemViewModel.Factory lookItemViewModelFactory;

    public LookbookViewModel(LookbookRepository lookbookRepository, LookItemViewModel.Factory lookItemViewModelFactory, int lookbookId) {
        this.lookItemViewModelFactory = lookItemViewModelFactory;
        this.lookbook = lookbookRepository.getLookbookDetail(lookbookId).replay(1).autoConnect();
    }

    public Observable<String> getTitle() {
        return lookbook.map(LookbookDetail::getTitle);
    }

    public Observable<List<LookItemViewModel>> getLooks() {
        return lookbook.map(detail -> {
            final List<LookItemViewModel> items = new ArrayList<>();
            for (Look look : detail.getLooks().getLooks()) {
                items.add(lookItemViewModelFactory.create(look));
            }
            return items;
        });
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
