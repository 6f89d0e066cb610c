package com.solletix.core.viewmodels.search;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.solletix.core.R;
import com.solletix.core.fragments.BarcodeScannerFragment;
import com.solletix.core.fragments.NavigationControllerFragmentInterface;
import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.datasources.WrapperDatasource;
import com.solletix.core.library.productselections.CategoryProductSelection;
import com.solletix.core.library.productselections.ProductSelection;
import com.solletix.core.library.reactive3.helpers.WithIndex;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.repositories.UserProductListRepository;
import com.solletix.core.util.Optional;
import com.solletix.core.viewmodels.HorizontalProductListViewModel;
import com.solletix.core.viewmodels.base.FragmentViewModel;
import com.solletix.core.viewmodels.filters.FilterableProductListViewModel;
import com.solletix.core.viewmodels.filters.LoadableProductListViewModel;
import com.solletix.core.viewmodels.helpers.Change;
import com.solletix.core.viewmodels.helpers.navigationrequests.ContentNavigationRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.SortingAndFilterListRequest;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * The search screen. START shows the category tree, TYPING follows the focused field, a
 * committed query goes LOADING and then RESULTS, or NO_RESULTS (NO_RESULTS_RECENTLY_VIEWED when
 * recently viewed products are shown below) when the result list is empty. The query lives in the
 * arguments, so a restored screen repeats its search.
 */
public class SearchViewModel implements FragmentViewModel {

    public enum State { START, TYPING, LOADING, RESULTS, NO_RESULTS, NO_RESULTS_RECENTLY_VIEWED }

    private static final String SEARCH_TERM_KEY = "search_term";

    public final SearchBarViewModel barViewModel;
    public final CategoryNavigationTreeViewModel categoryNavigationTreeViewModel;
    public final HorizontalProductListViewModel horizontalProductListViewModel;

    private final Resources resources;
    private final AnalyticsTracker analyticsTracker;
    private final UserProductListRepository userProductListRepository;
    private final BehaviorSubject<State> state = BehaviorSubject.createDefault(State.START);
    private final BehaviorSubject<String> searchTerm = BehaviorSubject.createDefault("");
    private final BehaviorSubject<Optional<ProductSelection>> productSelections = BehaviorSubject.createDefault(Optional.empty());
    private final PublishSubject<NavigationRequest> navigationRequests = PublishSubject.create();
    private boolean showsRecentlyViewed;

    public SearchViewModel(Resources resources, SearchBarViewModel.Factory barFactory, AnalyticsTracker analyticsTracker,
                           CategoryNavigationTreeViewModel categoryNavigationTreeViewModel,
                           HorizontalProductListViewModel horizontalProductListViewModel,
                           UserProductListRepository userProductListRepository) {
        this.resources = resources;
        this.barViewModel = barFactory.create();
        this.analyticsTracker = analyticsTracker;
        this.categoryNavigationTreeViewModel = categoryNavigationTreeViewModel;
        this.horizontalProductListViewModel = horizontalProductListViewModel;
        this.userProductListRepository = userProductListRepository;
    }

    public static Bundle bundle(String searchTerm) {
        Bundle bundle = new Bundle();
        bundle.putString(SEARCH_TERM_KEY, searchTerm);
        return bundle;
    }

    /** Takes the search term from the arguments; an empty or missing term goes back to START. */
    public void setArguments(Bundle arguments) {
        String term = arguments != null ? arguments.getString(SEARCH_TERM_KEY) : null;
        search(term == null ? "" : term);
    }

    private void search(String term) {
        searchTerm.onNext(term);
        barViewModel.setQuery(term);
        if (SearchBarViewModel.isValid(term)) {
            state.onNext(State.LOADING);
            productSelections.onNext(Optional.of(CategoryProductSelection.rootCategorySelection(term)));
        } else {
            productSelections.onNext(Optional.empty());
            // A reset while typing (START resets the field and gives it focus) stays typing.
            if (state.getValue() != State.TYPING) {
                state.onNext(State.START);
            }
        }
    }

    /** Recently viewed products are shown under an empty result from now on. */
    public void initRecentlyViewedDataSource() {
        showsRecentlyViewed = true;
        horizontalProductListViewModel.initDatasource(WrapperDatasource.Spec.RECENTLY_VIEWED_INSTANCE);
    }

    public Disposable bind(Observable<FilterableProductListViewModel> productListViewModels, Observable<?> filterClicks,
                           Observable<?> filterResetClicks, Observable<NavigationRequest> cartNavigationRequests) {
        CompositeDisposable disposable = new CompositeDisposable();
        disposable.add(barViewModel.searchCommits().subscribe(this::search));
        disposable.add(barViewModel.focusGains().subscribe(o -> state.onNext(State.TYPING)));
        disposable.add(barViewModel.barcodeScannerClicks().subscribe(click -> navigationRequests.onNext(new ContentNavigationRequest() {
            @Override
            public NavigationControllerFragmentInterface getFragment() {
                return new BarcodeScannerFragment();
            }
        })));
        disposable.add(cartNavigationRequests.subscribe(navigationRequests::onNext));
        disposable.add(productListViewModels.switchMap(FilterableProductListViewModel::navigationRequests).subscribe(navigationRequests::onNext));
        disposable.add(SortingAndFilterListRequest.Companion.onClicks(filterClicks, productListViewModels).subscribe(navigationRequests::onNext));
        disposable.add(filterResetClicks.withLatestFrom(productListViewModels, (click, list) -> list).subscribe(FilterableProductListViewModel::reset));
        disposable.add(productListViewModels
                .switchMap(LoadableProductListViewModel::getStateWithCount)
                .filter(stateWithCount -> stateWithCount.getFirst() != LoadableProductListViewModel.State.LOADING)
                .map(stateWithCount -> stateWithCount.getSecond() > 0
                        ? State.RESULTS
                        : showsRecentlyViewed ? State.NO_RESULTS_RECENTLY_VIEWED : State.NO_RESULTS)
                .subscribe(state::onNext));
        return disposable;
    }

    /** The state; a change is animated except for the first value. */
    public Observable<Change<State>> getState() {
        return state.distinctUntilChanged()
                .lift(new WithIndex<>())
                .map(t -> new Change<>(t.second, t.first != 0));
    }

    /** The search to show; the latest one is replayed to a new subscriber. */
    public Observable<ProductSelection> getProductSelection() {
        return productSelections.filter(Optional::isPresent).map(Optional::get);
    }

    public Observable<String> getResultsHeaderText() {
        return searchTerm.map(term -> term.isEmpty() ? "" : resources.getString(R.string.search_results_header, term));
    }

    public String getNoResultsTitleText() {
        return resources.getString(R.string.search_no_results_title);
    }

    public Observable<String> getNoResultsSubtitleText() {
        return searchTerm.map(term -> resources.getString(R.string.search_no_results_subtitle, term));
    }

    public String getNoResultsResetButtonText() {
        return resources.getString(R.string.search_no_results_reset_button);
    }

    /** A reset of the tab goes back to START; emits whether there was anything to reset. */
    public Observable<Boolean> handleReset() {
        return Observable.fromCallable(() -> {
            boolean wasStart = state.getValue() == State.START;
            search("");
            return !wasStart;
        });
    }

    /** Back from a search goes back to START first; at START or TYPING (START's view) the back press is not taken. */
    public boolean onInterceptBackPressed() {
        if (state.getValue() == State.START || state.getValue() == State.TYPING) {
            return false;
        }
        search("");
        return true;
    }

    @Override
    public void onCreate(Fragment fragment, Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey(SEARCH_TERM_KEY)) {
            setArguments(savedInstanceState);
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putString(SEARCH_TERM_KEY, searchTerm.getValue());
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public Observable<NavigationRequest> navigationRequests() {
        return Observable.merge(navigationRequests, categoryNavigationTreeViewModel.navigationRequests());
    }
}
