package com.solletix.core.viewmodels.search;

import com.solletix.core.R;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreConfiguration;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * The search field: the typed text, the clear button (shown while there is text), the barcode
 * scanner button (shown while the field is empty, when the storefront offers the scanner), and the
 * committed searches. A query is valid once it has a non-blank character.
 */
public class SearchBarViewModel {

    private final Resources resources;
    private final StoreConfiguration storeConfiguration;
    private final BehaviorSubject<String> text = BehaviorSubject.createDefault("");
    private final BehaviorSubject<String> queryChanges = BehaviorSubject.create();
    private final PublishSubject<String> commits = PublishSubject.create();
    private final PublishSubject<Object> focusGains = PublishSubject.create();
    private final PublishSubject<Object> barcodeScannerClicks = PublishSubject.create();

    public SearchBarViewModel(Resources resources, StoreConfiguration storeConfiguration) {
        this.resources = resources;
        this.storeConfiguration = storeConfiguration;
    }

    public Disposable bind(Observable<String> textChanges, Observable<Object> focus, Observable<String> searchCommits, Observable<?> barcodeClicks) {
        CompositeDisposable disposable = new CompositeDisposable();
        disposable.add(textChanges.subscribe(text::onNext));
        disposable.add(focus.subscribe(focusGains::onNext));
        disposable.add(searchCommits.map(String::trim).filter(SearchBarViewModel::isValid).subscribe(commits::onNext));
        disposable.add(barcodeClicks.subscribe(barcodeScannerClicks::onNext));
        return disposable;
    }

    static boolean isValid(String query) {
        return query != null && !query.trim().isEmpty();
    }

    public String getSearchHint() {
        return resources.getString(R.string.search_hint);
    }

    public Observable<Boolean> isValidQuery() {
        return text.map(SearchBarViewModel::isValid).distinctUntilChanged();
    }

    public Observable<Boolean> clearButtonVisibility() {
        return text.map(t -> !t.isEmpty()).distinctUntilChanged();
    }

    public Observable<Boolean> barcodeScannerButtonVisibility() {
        return text.map(t -> t.isEmpty() && storeConfiguration.isBarcodeScannerFeatureEnabled()).distinctUntilChanged();
    }

    /** Text the search field is to show, set from outside the field (for example a restored query); the latest is replayed. */
    public Observable<String> queryChanges() {
        return queryChanges;
    }

    public void setQuery(String query) {
        queryChanges.onNext(query);
    }

    /** The typed text as it changes. */
    public Observable<String> textChanges() {
        return text;
    }

    /** Committed, valid searches, trimmed. */
    public Observable<String> searchCommits() {
        return commits;
    }

    public Observable<Object> focusGains() {
        return focusGains;
    }

    public Observable<Object> barcodeScannerClicks() {
        return barcodeScannerClicks;
    }

    public static class Factory {
        private final Resources resources;
        private final StoreConfiguration storeConfiguration;

        public Factory(Resources resources, StoreConfiguration storeConfiguration) {
            this.resources = resources;
            this.storeConfiguration = storeConfiguration;
        }

        public SearchBarViewModel create() {
            return new SearchBarViewModel(resources, storeConfiguration);
        }
    }
}
