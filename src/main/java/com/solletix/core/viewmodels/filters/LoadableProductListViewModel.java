package com.solletix.core.viewmodels.filters;

import androidx.annotation.NonNull;

import com.solletix.core.R;
import com.solletix.core.library.datasources.ProductDatasourceFactory;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.util.Optional;
import com.solletix.core.viewmodels.CatalogBrowsePageFragmentViewModel;
import com.solletix.core.viewmodels.ProductListFragmentViewModel;
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;

import kotlin.Pair;

/**
 * A product list page that loads its products into its parent product list: each load request
 * (a datasource spec) is handed to the parent, and the page's state follows the parent's loading
 * and the number of products found.
 */
public abstract class LoadableProductListViewModel implements CatalogBrowsePageFragmentViewModel {

    /** What the page shows. */
    public enum State {
        LOADING,
        RESULTS,
        NO_RESULTS,
        NO_FILTERED_RESULTS
    }

    /** A datasource to load; isRefresh asks to reload even when the spec is unchanged. */
    public static class LoadRequest {
        public final ProductDatasourceFactory.Spec spec;
        public final boolean isRefresh;

        public LoadRequest(ProductDatasourceFactory.Spec spec, boolean isRefresh) {
            this.spec = spec;
            this.isRefresh = isRefresh;
        }
    }

    private final Resources resources;
    private final Scheduler mainThreadScheduler;
    private final BehaviorSubject<Pair<State, Integer>> stateWithCount = BehaviorSubject.create();
    private final PublishSubject<NavigationRequest> navigationRequests = PublishSubject.create();
    private State lastEmittedState = State.LOADING;

    protected LoadableProductListViewModel(Resources resources, Scheduler mainThreadScheduler) {
        this.resources = resources;
        this.mainThreadScheduler = mainThreadScheduler;
    }

    /** The datasources to load, in turn. */
    public abstract Observable<LoadRequest> getDatasourceSpecs();

    /** The datasource of the list before any sorting or filtering. */
    public abstract ProductDatasourceFactory.Spec getBaseSpec();

    public Observable<Optional<String>> getLoadingTitle() {
        return Observable.just(Optional.empty());
    }

    public Observable<Optional<String>> getLoadingSubtitle() {
        return Observable.just(Optional.empty());
    }

    public String getNoResultsSubTitle() {
        return resources.getString(R.string.filter_no_results_secondary_text);
    }

    public Resources getResources() {
        return resources;
    }

    protected State getLastEmittedState() {
        return lastEmittedState;
    }

    protected void setLastEmittedState(State state) {
        this.lastEmittedState = state;
    }

    public Observable<Pair<State, Integer>> getStateWithCount() {
        return stateWithCount.observeOn(mainThreadScheduler);
    }

    public Observable<State> getState() {
        return getStateWithCount().map(Pair::getFirst).distinctUntilChanged();
    }

    /**
     * Loads each requested datasource into the parent list while one is present, and follows the
     * parent's loading and count. An empty result is "no filtered results" while sorting or
     * filters are applied, else "no results".
     */
    public Disposable bind(@NonNull Observable<Optional<ProductListFragmentViewModel>> parentVM) {
        final CompositeDisposable disposable = new CompositeDisposable();
        disposable.add(Observable.combineLatest(parentVM, getDatasourceSpecs(), Pair::new)
                .subscribe(pair -> {
                    if (pair.getFirst().isPresent()) {
                        pair.getFirst().get().load(pair.getSecond().spec, pair.getSecond().isRefresh);
                    }
                }));
        disposable.add(parentVM
                .switchMap(parent -> parent.isPresent()
                        ? Observable.combineLatest(parent.get().loadingState(), parent.get().objectCountChanges(), hasSortingOrFilters().startWithItem(false), this::stateFor)
                        : Observable.<Pair<State, Integer>>empty())
                .subscribe(state -> {
                    lastEmittedState = state.getFirst();
                    stateWithCount.onNext(state);
                }));
        // A tapped product of the list opens from this page.
        disposable.add(parentVM
                .switchMap(parent -> parent.isPresent() ? parent.get().navigationRequests() : Observable.<NavigationRequest>empty())
                .subscribe(navigationRequests::onNext));
        return disposable;
    }

    private Pair<State, Integer> stateFor(boolean loading, int count, boolean sortedOrFiltered) {
        if (loading && count == 0) {
            return new Pair<>(State.LOADING, count);
        }
        if (count > 0) {
            return new Pair<>(State.RESULTS, count);
        }
        return new Pair<>(sortedOrFiltered ? State.NO_FILTERED_RESULTS : State.NO_RESULTS, count);
    }

    @Override
    public Observable<NavigationRequest> navigationRequests() {
        return navigationRequests;
    }
}
