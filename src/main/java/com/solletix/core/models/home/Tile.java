package com.solletix.core.models.home;

import androidx.annotation.Nullable;

/**
 * A tile of the home wall. {@link #viewType} says how it is drawn: 0 image, 1 lookbook, 2 video,
 * 3 product list, 4 story image, 5 story video, 6 personal message.
 */
public class Tile {
    public static final int VIEW_TYPE_IMAGE = 0;
    public static final int VIEW_TYPE_LOOKBOOK = 1;
    public static final int VIEW_TYPE_VIDEO = 2;
    public static final int VIEW_TYPE_PRODUCT_LIST = 3;
    public static final int VIEW_TYPE_STORY_IMAGE = 4;
    public static final int VIEW_TYPE_STORY_VIDEO = 5;
    public static final int VIEW_TYPE_PERSONAL_MESSAGE = 6;

    @Nullable public final String id;
    public final int viewType;
    @Nullable public final String image;
    @Nullable public final String video;
    public final LinkedResource resource;
    @Nullable public final String accessibilityText;

    public Tile(@Nullable String id, int viewType, @Nullable String image, @Nullable String video,
                @Nullable LinkedResource resource, @Nullable String accessibilityText) {
        this.id = id;
        this.viewType = viewType;
        this.image = image;
        this.video = video;
        this.resource = resource;
        this.accessibilityText = accessibilityText;
    }
}
