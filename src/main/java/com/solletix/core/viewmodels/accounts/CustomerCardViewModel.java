package com.solletix.core.viewmodels.accounts;

import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreTheme;
import com.solletix.core.util.CrashReporter;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

/**
 * The loyalty customer card: whether it is shown expanded. The card's barcode is drawn off the
 * main thread ({@code computation}) and shown on it ({@code mainThread}).
 */
public class CustomerCardViewModel {

    private final Resources resources;
    private final StoreTheme storeTheme;
    private final CrashReporter crashReporter;
    private final Scheduler computation;
    private final Scheduler mainThread;
    private final BehaviorSubject<Boolean> expanded = BehaviorSubject.createDefault(false);

    public CustomerCardViewModel(Resources resources, StoreTheme storeTheme, CrashReporter crashReporter, Scheduler computation, Scheduler mainThread) {
        this.resources = resources;
        this.storeTheme = storeTheme;
        this.crashReporter = crashReporter;
        this.computation = computation;
        this.mainThread = mainThread;
    }

    public Observable<Boolean> isExpanded() {
        return expanded.distinctUntilChanged();
    }

    /** A tap on the card toggles between the compact and the expanded card. */
    public void cardTapped() {
        expanded.onNext(!expanded.getValue());
    }

    public Scheduler getComputationScheduler() {
        return computation;
    }

    public Scheduler getMainThreadScheduler() {
        return mainThread;
    }
}
