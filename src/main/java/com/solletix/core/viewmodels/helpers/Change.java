package com.solletix.core.viewmodels.helpers;

import java.util.Objects;

/**
 * A new value for some piece of view state, together with whether the view should animate to it.
 * The first value a view receives is usually not animated; later ones are.
 */
public class Change<T> {

    public final T value;
    public final boolean animated;

    public Change(T value, boolean animated) {
        this.value = value;
        this.animated = animated;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Change<?> change = (Change<?>) o;
        return animated == change.animated && Objects.equals(value, change.value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(value, animated);
    }

    @Override
    public String toString() {
        return "Change{value=" + value + ", animated=" + animated + '}';
    }
}
