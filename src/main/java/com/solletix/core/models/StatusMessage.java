package com.solletix.core.models;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

/**
 * A message shown in the banner at the top of a screen; {@link #type} is {@link #TYPE_ERROR} or
 * {@link #TYPE_CONFIRMATION}.
 */
public class StatusMessage {
    public static final int TYPE_ERROR = 0;
    public static final int TYPE_CONFIRMATION = 1;

    @NonNull public final String text;
    public final int type;

    private StatusMessage(@NonNull String text, int type) {
        this.text = text;
        this.type = type;
    }

    /**
     * @return the message, or null when there is no text to show
     */
    @Nullable
    public static StatusMessage create(@Nullable String text, int type) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        return new StatusMessage(text, type);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        StatusMessage that = (StatusMessage) o;
        return type == that.type && text.equals(that.text);
    }

    @Override
    public int hashCode() {
        return Objects.hash(text, type);
    }
}
