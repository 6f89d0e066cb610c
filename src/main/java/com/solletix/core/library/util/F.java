package com.solletix.core.library.util;

import androidx.annotation.Nullable;

import com.solletix.core.util.Optional;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;

/**
 * Functional helpers over nullable values and iterables. The eager helpers (map, filter,
 * mapNull, eager) return new mutable lists; the lazy ones (lazyMap, lazyFilter) return views that
 * compute each element while they are iterated.
 */
public final class F {

    private F() {
    }

    /** Maps every element into a new mutable list, in iteration order. */
    public static <T, R> List<R> map(Iterable<T> input, Function<? super T, ? extends R> function) {
        List<R> result = input instanceof Collection ? new ArrayList<>(((Collection<T>) input).size()) : new ArrayList<>();
        for (T item : input) {
            result.add(function.apply(item));
        }
        return result;
    }

    /**
     * Maps every element and leaves out null results. A null input gives ifNull instead.
     */
    public static <T, R> List<R> mapNull(@Nullable Iterable<T> input, Function<? super T, ? extends R> function, @Nullable List<R> ifNull) {
        if (input == null) {
            return ifNull;
        }
        List<R> result = new ArrayList<>();
        for (T item : input) {
            R mapped = function.apply(item);
            if (mapped != null) {
                result.add(mapped);
            }
        }
        return result;
    }

    /** The elements that match the predicate, in a new mutable list. */
    public static <T> List<T> filter(Iterable<T> input, Predicate<? super T> predicate) {
        List<T> result = new ArrayList<>();
        for (T item : input) {
            if (predicate.test(item)) {
                result.add(item);
            }
        }
        return result;
    }

    /** A view of the input that maps each element when it is reached. */
    public static <T, R> Iterable<R> lazyMap(Iterable<T> input, Function<? super T, ? extends R> function) {
        return () -> {
            Iterator<T> source = input.iterator();
            return new Iterator<R>() {
                @Override
                public boolean hasNext() {
                    return source.hasNext();
                }

                @Override
                public R next() {
                    return function.apply(source.next());
                }
            };
        };
    }

    /** A view of the input that skips elements not matching the predicate. */
    public static <T> Iterable<T> lazyFilter(Iterable<T> input, Predicate<? super T> predicate) {
        return () -> {
            Iterator<T> source = input.iterator();
            return new Iterator<T>() {
                private T nextItem;
                private boolean ready;

                @Override
                public boolean hasNext() {
                    while (!ready && source.hasNext()) {
                        T candidate = source.next();
                        if (predicate.test(candidate)) {
                            nextItem = candidate;
                            ready = true;
                        }
                    }
                    return ready;
                }

                @Override
                public T next() {
                    if (!hasNext()) {
                        throw new NoSuchElementException();
                    }
                    ready = false;
                    T item = nextItem;
                    nextItem = null;
                    return item;
                }
            };
        };
    }

    /** Copies the elements into a new mutable list, running any lazy mapping or filtering once. */
    public static <T> List<T> eager(Iterable<? extends T> input) {
        List<T> result = new ArrayList<>();
        for (T item : input) {
            result.add(item);
        }
        return result;
    }

    /** The first element, or null when there is none or the input is null. */
    @Nullable
    public static <T> T first(@Nullable Iterable<T> input) {
        if (input == null) {
            return null;
        }
        Iterator<T> iterator = input.iterator();
        return iterator.hasNext() ? iterator.next() : null;
    }

    /** The number of elements; 0 for a null input. */
    public static int size(@Nullable Iterable<?> input) {
        if (input == null) {
            return 0;
        }
        if (input instanceof Collection) {
            return ((Collection<?>) input).size();
        }
        int count = 0;
        for (Object ignored : input) {
            count++;
        }
        return count;
    }

    /** The index of the first element matching the predicate, or -1. */
    public static <T> int indexOf(List<T> input, Predicate<? super T> predicate) {
        for (int i = 0; i < input.size(); i++) {
            if (predicate.test(input.get(i))) {
                return i;
            }
        }
        return -1;
    }

    /** Folds the elements from left to right, starting with initial. */
    public static <T, R> R reduce(Iterable<T> input, R initial, BiFunction<R, ? super T, R> function) {
        R accumulator = initial;
        for (T item : input) {
            accumulator = function.apply(accumulator, item);
        }
        return accumulator;
    }

    /** Applies the function to a non-null value; a null value gives null. */
    @Nullable
    public static <T, R> R optionalMap(@Nullable T value, Function<? super T, ? extends R> function) {
        return value == null ? null : function.apply(value);
    }

    /** Runs the consumer only for a non-null value. */
    public static <T> void ifSome(@Nullable T value, Consumer<? super T> consumer) {
        if (value != null) {
            consumer.accept(value);
        }
    }

    /** Runs the consumer only when the Optional is non-null and holds a value. */
    public static <T> void ifSomeOptional(@Nullable Optional<T> value, Consumer<? super T> consumer) {
        if (value != null && value.isPresent()) {
            consumer.accept(value.get());
        }
    }

    /** The Optional's value, or null when it is empty or itself null. */
    @Nullable
    public static <T> T valueOrNull(@Nullable Optional<T> value) {
        return value == null ? null : value.getValueOrNull();
    }

    /** value when it is non-null, otherwise fallback. */
    public static <T> T elvis(@Nullable T value, T fallback) {
        return value != null ? value : fallback;
    }

    /** The first non-null argument, or null when all are null. */
    @SafeVarargs
    public static <T> T coalesce(T... values) {
        for (T value : values) {
            if (value != null) {
                return value;
            }
        }
        return null;
    }
}
