package com.solletix.core.viewmodels;

import androidx.annotation.Nullable;

import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreTheme;
import com.solletix.core.library.stores.StorefrontApiController;
import com.solletix.core.models.brandstories.StoryPage;
import com.solletix.core.repositories.BrandStoryRepository;
import com.solletix.core.repositories.LinkedResourcePreloadingManager;
import com.solletix.core.viewmodels.base.BackOnlyFragmentViewModel;
import com.solletix.core.viewmodels.base.DefaultExoPlayerManager;
import com.solletix.core.viewmodels.helpers.navigationrequests.BackRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.LinkedResourceNavigationKt;
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.inject.Inject;
import javax.inject.Named;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * View model of the brand story screen: the story's pages, one shown at a time (from the page
 * asked for, else the first); a tap on a page goes to the next, its button opens what it links to.
 */
public class BrandStoryFragmentViewModel extends BackOnlyFragmentViewModel<BrandStoryFragmentViewModel.Dependencies> {

    private final BehaviorSubject<List<BrandStoryPageViewModel>> pages = BehaviorSubject.create();
    private final BehaviorSubject<Integer> pageIndex = BehaviorSubject.createDefault(0);
    private final PublishSubject<NavigationRequest> buttonRequests = PublishSubject.create();

    public BrandStoryFragmentViewModel(@Nonnull final Dependencies dependencies, @Nonnull final Model model, @Nonnull final Bindings bindings, @Nonnull final Function1<? super Disposable, Unit> setDisposable) {
        super(dependencies, model, bindings);
    }

    /** Loads the story, showing the page pageId (the first when there is none or no such page). */
    public Disposable load(String storyId, @Nullable String pageId) {
        return getDependencies().brandStoryRepository.getStory(storyId).subscribe(story -> {
            List<BrandStoryPageViewModel> viewModels = new ArrayList<>();
            for (StoryPage page : story.getStoryPages()) {
                if (page.getId().equals(pageId)) {
                    pageIndex.onNext(viewModels.size());
                }
                viewModels.add(new BrandStoryPageViewModel(String.valueOf(page.getType()), page.getImage(), page.getVideo(), page.getPlaceholder(),
                        page.getTitle() != null ? page.getTitle() : "", page.getMessage() != null ? page.getMessage() : "",
                        null, page.getLinkedResource(), page.getButtonTitle()));
            }
            pages.onNext(viewModels);
        }, error -> pages.onNext(new ArrayList<>()));
    }

    /** The page shown now. */
    public Observable<BrandStoryPageViewModel> currentPage() {
        return Observable.combineLatest(pages.filter(list -> !list.isEmpty()), pageIndex, (list, index) -> list.get(Math.min(index, list.size() - 1)));
    }

    /** Shows the next page; after the last the story closes. */
    public void next() {
        if (pages.getValue() != null && pageIndex.getValue() + 1 < pages.getValue().size()) {
            pageIndex.onNext(pageIndex.getValue() + 1);
        } else {
            buttonRequests.onNext(BackRequest.INSTANCE);
        }
    }

    public void onButtonClicked(BrandStoryPageViewModel page) {
        LinkedResourceNavigationKt.navigationRequestFor(page.getLinkedResource()).subscribe(buttonRequests::onNext);
    }

    @Nonnull
    @Override
    public Observable<NavigationRequest> navigationRequests() {
        return Observable.merge(super.navigationRequests(), buttonRequests);
    }

    public static class Dependencies {
        public final BrandStoryRepository brandStoryRepository;
        public final Resources resources;
        public final StorefrontApiController storefrontApiController;
        public final StoreTheme storeTheme;
        public final LinkedResourcePreloadingManager linkedResourcePreloadingManager;
        public final AnalyticsTracker analyticsTracker;
        public final DefaultExoPlayerManager defaultExoPlayerManager;
        public final Scheduler mainThreadScheduler;

        @Inject
        public Dependencies(BrandStoryRepository brandStoryRepository,
                Resources resources,
                StorefrontApiController storefrontApiController,
                StoreTheme storeTheme,
                LinkedResourcePreloadingManager linkedResourcePreloadingManager,
                AnalyticsTracker analyticsTracker,
                DefaultExoPlayerManager defaultExoPlayerManager,
                @Named("mainThread") Scheduler mainThreadScheduler) {
            this.brandStoryRepository = brandStoryRepository;
            this.resources = resources;
            this.storefrontApiController = storefrontApiController;
            this.storeTheme = storeTheme;
            this.linkedResourcePreloadingManager = linkedResourcePreloadingManager;
            this.analyticsTracker = analyticsTracker;
            this.defaultExoPlayerManager = defaultExoPlayerManager;
            this.mainThreadScheduler = mainThreadScheduler;
        }
    }
}
