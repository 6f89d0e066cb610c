package com.solletix.core.viewmodels.search;

import com.solletix.core.library.resources.Resources;

import javax.inject.Inject;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * The search field of the store locator: the typed query, whether to show the clear button, and
 * the executed searches.
 */
public class StoreSearchViewModel {

    private final Dependencies dependencies;
    private final BehaviorSubject<String> query = BehaviorSubject.createDefault("");
    private final PublishSubject<String> executed = PublishSubject.create();

    public StoreSearchViewModel(Dependencies dependencies) {
        this.dependencies = dependencies;
    }

    public void queryChanged(String text) {
        query.onNext(text == null ? "" : text);
    }

    /** Runs the current query; a blank query runs nothing. */
    public void execute() {
        String current = query.getValue().trim();
        if (!current.isEmpty()) {
            executed.onNext(current);
        }
    }

    public void clear() {
        query.onNext("");
    }

    public Observable<String> query() {
        return query;
    }

    public Observable<Boolean> clearButtonVisibility() {
        return query.map(q -> !q.isEmpty()).distinctUntilChanged();
    }

    public Observable<String> executedQueries() {
        return executed;
    }

    public static class Dependencies {
        final Resources resources;

        @Inject
        public Dependencies(Resources resources) {
            this.resources = resources;
        }
    }
}
