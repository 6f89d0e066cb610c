package com.solletix.core.util;

import androidx.annotation.Nullable;

import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;

/**
 * A value that may be absent. Unlike java.util.Optional it can travel through Rx streams that do
 * not accept null items, and it offers isNotPresent and getValueOrNull for callers that branch on
 * absence.
 */
public final class Optional<T> {

    private static final Optional<?> EMPTY = new Optional<>(null);

    @Nullable
    private final T value;

    private Optional(@Nullable T value) {
        this.value = value;
    }

    @SuppressWarnings("unchecked")
    public static <T> Optional<T> empty() {
        return (Optional<T>) EMPTY;
    }

    /** Wraps a value that must not be null. */
    public static <T> Optional<T> of(T value) {
        return new Optional<>(Objects.requireNonNull(value));
    }

    /** Wraps a value; null gives the empty Optional. */
    public static <T> Optional<T> ofNullable(@Nullable T value) {
        return value == null ? empty() : new Optional<>(value);
    }

    public boolean isPresent() {
        return value != null;
    }

    public boolean isNotPresent() {
        return value == null;
    }

    /** Returns the value, or throws NoSuchElementException when empty. */
    public T get() {
        if (value == null) {
            throw new NoSuchElementException("No value present");
        }
        return value;
    }

    @Nullable
    public T getValueOrNull() {
        return value;
    }

    public T orElse(T other) {
        return value != null ? value : other;
    }

    public void ifPresent(Consumer<? super T> consumer) {
        if (value != null) {
            consumer.accept(value);
        }
    }

    /** Applies the mapper to a present value; a null result gives the empty Optional. */
    public <R> Optional<R> map(Function<? super T, ? extends R> mapper) {
        if (value == null) {
            return empty();
        }
        return ofNullable(mapper.apply(value));
    }

    public <R> Optional<R> flatMap(Function<? super T, Optional<R>> mapper) {
        if (value == null) {
            return empty();
        }
        return Objects.requireNonNull(mapper.apply(value));
    }

    public Optional<T> filter(Predicate<? super T> predicate) {
        if (value == null || predicate.test(value)) {
            return this;
        }
        return empty();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Optional)) return false;
        return Objects.equals(value, ((Optional<?>) o).value);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(value);
    }

    @Override
    public String toString() {
        return value != null ? "Optional[" + value + "]" : "Optional.empty";
    }
}
