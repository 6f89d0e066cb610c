package com.solletix.core.viewmodels.lookbooks;

import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.models.lookbooks.Lookbook;
import com.solletix.core.repositories.LookbookRepository;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * View model of the list of lookbooks: one item per lookbook given to it.
 */
public class LookbooksViewModel {

    private final LookbooksItemViewModel.Factory itemFactory;
    private final List<LookbooksItemViewModel> items = new ArrayList<>();

    public LookbooksViewModel(LookbooksItemViewModel.Factory itemFactory) {
        this.itemFactory = itemFactory;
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
            return new LookbooksViewModel(lookbooksItemViewModelFactory);
        }
    }
}
