package com.solletix.core.library.util;

import java.util.Objects;

/**
 * An immutable triple. Equality and hash depend on all three values, with nulls equal only to
 * nulls.
 */
public class Tuple3<T, U, V> {

    public final T first;
    public final U second;
    public final V third;

    public Tuple3(T first, U second, V third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public static <T, U, V> Tuple3<T, U, V> create(T first, U second, V third) {
        return new Tuple3<>(first, second, third);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Tuple3<?, ?, ?> tuple = (Tuple3<?, ?, ?>) o;
        return Objects.equals(first, tuple.first) && Objects.equals(second, tuple.second)
                && Objects.equals(third, tuple.third);
    }

    @Override
    public int hashCode() {
        int result = Objects.hashCode(first);
        result = 31 * result + Objects.hashCode(second);
        return 31 * result + Objects.hashCode(third);
    }

    @Override
    public String toString() {
        return "Tuple3(" + first + ", " + second + ", " + third + ")";
    }
}
