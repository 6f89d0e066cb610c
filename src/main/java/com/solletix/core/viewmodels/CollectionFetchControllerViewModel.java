package com.solletix.core.viewmodels;

import com.solletix.core.library.fetchcontroller.CollectionFetchController;
import com.solletix.core.library.fetchcontroller.Datasource;
import com.solletix.core.library.reactive.helpers.collection.CollectionChangeEvent;
import com.solletix.core.library.reactive.helpers.collection.SomethingChangedEvent;
import com.solletix.core.util.Range;
import com.solletix.core.viewmodels.base.CollectionViewModel;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.HashMap;
import java.util.Map;

/**
 * A collection of item view models over a paged datasource: the item at an index is built once,
 * from the stream of that index's object, and the ranges the view shows are fetched as they come
 * into view. Subclasses say how an item view model is built.
 */
public abstract class CollectionFetchControllerViewModel<T, VM> implements CollectionViewModel<VM> {

    /** The range fetched as soon as a datasource is set. */
    protected Range initialFetchRange = new Range(0, CollectionFetchController.DEFAULT_PAGE_SIZE);

    private CollectionFetchController<T> fetchController;
    private final Map<Integer, VM> viewModels = new HashMap<>();
    private final PublishSubject<CollectionChangeEvent> collectionChanges = PublishSubject.create();
    private Disposable controllerChanges = Disposable.empty();
    private final BehaviorSubject<CollectionFetchController<T>> controllers = BehaviorSubject.create();

    protected abstract VM newViewModel(Observable<T> object);

    /** Builds the item view model at index; by default the index plays no part. */
    protected VM newViewModel(Observable<T> object, int index) {
        return newViewModel(object);
    }

    /**
     * Replaces the datasource: the items built so far are dropped, observers are told that
     * everything changed, and the initial range is fetched.
     */
    public void setFetchControllerWithDatasource(Datasource<T> datasource) {
        controllerChanges.dispose();
        viewModels.clear();
        fetchController = new CollectionFetchController<>(datasource);
        controllerChanges = fetchController.collectionChanges().subscribe(collectionChanges::onNext);
        controllers.onNext(fetchController);
        collectionChanges.onNext(SomethingChangedEvent.INSTANCE);
        fetchController.fetchObjects(initialFetchRange);
    }

    public CollectionFetchController<T> getFetchController() {
        return fetchController;
    }

    @Override
    public int getObjectCount() {
        return fetchController == null ? 0 : fetchController.getObjectCount();
    }

    @Override
    public VM getObject(int index) {
        VM viewModel = viewModels.get(index);
        if (viewModel == null) {
            viewModel = newViewModel(fetchController.getObject(index), index);
            viewModels.put(index, viewModel);
        }
        return viewModel;
    }

    @Override
    public Observable<CollectionChangeEvent> collectionChanges() {
        return collectionChanges;
    }

    /** True while the current datasource is fetching; follows datasource replacements. */
    public Observable<Boolean> loadingState() {
        return controllers.switchMap(CollectionFetchController::loadingState);
    }

    /** The number of objects, each time it may have changed. */
    public Observable<Integer> objectCountChanges() {
        return controllers.switchMap(controller -> controller.collectionChanges().map(change -> controller.getObjectCount()).startWithItem(controller.getObjectCount()))
                .distinctUntilChanged();
    }

    /** Fetches each range the view reports as visible, for as long as the result is not disposed. */
    public Disposable bind(Observable<Range> visibleRange) {
        final CompositeDisposable disposable = new CompositeDisposable();
        disposable.add(visibleRange.subscribe(range -> {
            if (fetchController != null) {
                fetchController.fetchObjects(range);
            }
        }));
        return disposable;
    }
}
