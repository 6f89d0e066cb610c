package com.solletix.core.library.reactive.helpers;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Scheduler;
import rx.functions.Func1;

/**
 * For retryWhen (RxJava 1): resubscribes after a fixed delay, at most maxRetries times per
 * subscription, then passes the last error on.
 */
public class RetryWithDelay implements Func1<Observable<? extends Throwable>, Observable<?>> {

    private final int maxRetries;
    private final int retryDelayMillis;
    private final Scheduler scheduler;

    public RetryWithDelay(int maxRetries, int retryDelayMillis, Scheduler scheduler) {
        this.maxRetries = maxRetries;
        this.retryDelayMillis = retryDelayMillis;
        this.scheduler = scheduler;
    }

    @Override
    public Observable<?> call(Observable<? extends Throwable> errors) {
        final int[] retryCount = {0};
        return errors.flatMap(error -> {
            if (++retryCount[0] <= maxRetries) {
                return Observable.timer(retryDelayMillis, TimeUnit.MILLISECONDS, scheduler);
            }
            return Observable.error(error);
        });
    }
}
