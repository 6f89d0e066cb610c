package com.solletix.core.library.reactive.helpers.collection;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

/**
 * A map that emits a snapshot of its contents after every change. Inside {@link #batchV3} the
 * changes are gathered and emitted once when the batch ends.
 */
public class ObservableMap<K, V> extends HashMap<K, V> {

    private final BehaviorSubject<Map<K, V>> changes = BehaviorSubject.createDefault(Collections.emptyMap());
    private int batchDepth = 0;

    public Observable<Map<K, V>> asObservable() {
        return changes;
    }

    public void batchV3(Action action) throws Throwable {
        batchDepth++;
        try {
            action.run();
        } finally {
            batchDepth--;
            changed();
        }
    }

    private void changed() {
        if (batchDepth == 0) {
            changes.onNext(Collections.unmodifiableMap(new HashMap<>(this)));
        }
    }

    @Override
    public V put(K key, V value) {
        V old = super.put(key, value);
        changed();
        return old;
    }

    @Override
    public void putAll(Map<? extends K, ? extends V> m) {
        super.putAll(m);
        changed();
    }

    @Override
    public V remove(Object key) {
        V old = super.remove(key);
        changed();
        return old;
    }

    @Override
    public void clear() {
        super.clear();
        changed();
    }
}
