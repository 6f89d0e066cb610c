package com.solletix.core.library.reactive.helpers.collection;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.UnaryOperator;

import rx.Observable;
import rx.subjects.BehaviorSubject;

/**
 * A list that emits a snapshot of its contents after every change; subscribers get the current
 * contents first.
 */
public class ObservableList<T> extends ArrayList<T> {

    private final BehaviorSubject<List<T>> changes = BehaviorSubject.create(snapshot());

    public Observable<List<T>> asObservable() {
        return changes.asObservable();
    }

    private List<T> snapshot() {
        return Collections.unmodifiableList(new ArrayList<>(this));
    }

    private void changed() {
        // The subject is null while the ArrayList constructor runs.
        if (changes != null) {
            changes.onNext(snapshot());
        }
    }

    @Override
    public boolean add(T t) {
        super.add(t);
        changed();
        return true;
    }

    @Override
    public void add(int index, T element) {
        super.add(index, element);
        changed();
    }

    @Override
    public boolean addAll(Collection<? extends T> c) {
        boolean changedAny = super.addAll(c);
        changed();
        return changedAny;
    }

    @Override
    public boolean addAll(int index, Collection<? extends T> c) {
        boolean changedAny = super.addAll(index, c);
        changed();
        return changedAny;
    }

    @Override
    public boolean removeAll(Collection<?> c) {
        boolean changedAny = super.removeAll(c);
        changed();
        return changedAny;
    }

    @Override
    public boolean retainAll(Collection<?> c) {
        boolean changedAny = super.retainAll(c);
        changed();
        return changedAny;
    }

    @Override
    public boolean removeIf(Predicate<? super T> filter) {
        boolean changedAny = super.removeIf(filter);
        changed();
        return changedAny;
    }

    @Override
    public void sort(Comparator<? super T> c) {
        super.sort(c);
        changed();
    }

    @Override
    public void replaceAll(UnaryOperator<T> operator) {
        super.replaceAll(operator);
        changed();
    }

    @Override
    public T set(int index, T element) {
        T old = super.set(index, element);
        changed();
        return old;
    }

    @Override
    public T remove(int index) {
        T old = super.remove(index);
        changed();
        return old;
    }

    @Override
    public boolean remove(Object o) {
        boolean removed = super.remove(o);
        changed();
        return removed;
    }

    @Override
    public void removeRange(int fromIndex, int toIndex) {
        super.removeRange(fromIndex, toIndex);
        changed();
    }

    @Override
    public void clear() {
        super.clear();
        changed();
    }
}
