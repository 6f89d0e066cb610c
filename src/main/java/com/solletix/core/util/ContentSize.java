package com.solletix.core.util;

/**
 * A width and height in pixels.
 */
public final class ContentSize {

    private final int width;
    private final int height;

    public ContentSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ContentSize)) return false;
        ContentSize other = (ContentSize) o;
        return width == other.width && height == other.height;
    }

    @Override
    public int hashCode() {
        return 31 * width + height;
    }
}
