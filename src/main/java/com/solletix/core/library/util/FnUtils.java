package com.solletix.core.library.util;

import java.util.concurrent.atomic.AtomicBoolean;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Small helpers on functions.
 */
public final class FnUtils {

    private FnUtils() {
    }

    /**
     * Wraps a consumer so only the first call reaches it; later calls are ignored.
     */
    public static <T> Consumer<T> once(Consumer<T> consumer) {
        AtomicBoolean called = new AtomicBoolean(false);
        return value -> {
            if (called.compareAndSet(false, true)) {
                consumer.accept(value);
            }
        };
    }
}
