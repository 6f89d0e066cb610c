package com.solletix.core.library.reactive.helpers;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Scheduler;

/**
 * RxJava 1 transformer: when the source has not emitted (or ended) within graceMillis, emits the
 * placeholder and holds the source's items back until the placeholder has shown for at least
 * minimumPlaceholderMillis. A source that is quicker than the grace period passes unchanged.
 */
public class TimedPlaceholder<T> implements Observable.Transformer<T, T> {

    private final Scheduler scheduler;
    private final long graceMillis;
    private final long minimumPlaceholderMillis;
    private final T placeholder;

    public TimedPlaceholder(Scheduler scheduler, long graceMillis, long minimumPlaceholderMillis, T placeholder) {
        this.scheduler = scheduler;
        this.graceMillis = graceMillis;
        this.minimumPlaceholderMillis = minimumPlaceholderMillis;
        this.placeholder = placeholder;
    }

    @Override
    public Observable<T> call(Observable<T> source) {
        return source.publish(shared -> {
            // Recorded from the start, so items that arrive while the placeholder shows are kept.
            final Observable<T> recorded = shared.replay().autoConnect(0);
            final Observable<T> withPlaceholder = Observable.timer(graceMillis, TimeUnit.MILLISECONDS, scheduler)
                    .flatMap(grace -> Observable.just(placeholder).concatWith(
                            Observable.timer(minimumPlaceholderMillis, TimeUnit.MILLISECONDS, scheduler)
                                    .flatMap(minimum -> recorded)));
            // Whichever signals first wins: the source within the grace period, else the placeholder.
            return Observable.amb(recorded, withPlaceholder);
        });
    }
}
