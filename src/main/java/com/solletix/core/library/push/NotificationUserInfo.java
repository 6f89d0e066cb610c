package com.solletix.core.library.push;

import androidx.annotation.Nullable;

/**
 * What a push message shows: title and body, optional thumbnail and big image URLs, the deeplink
 * opened on tap and the provider's notification id.
 */
public class NotificationUserInfo {

    @Nullable
    private final String notificationId;
    @Nullable
    private final String title;
    @Nullable
    private final String body;
    @Nullable
    private final String thumbnailUrl;
    @Nullable
    private final String imageUrl;
    @Nullable
    private final String deeplink;

    public NotificationUserInfo(@Nullable String notificationId, @Nullable String title, @Nullable String body,
                                @Nullable String thumbnailUrl, @Nullable String imageUrl, @Nullable String deeplink) {
        this.notificationId = notificationId;
        this.title = title;
        this.body = body;
        this.thumbnailUrl = thumbnailUrl;
        this.imageUrl = imageUrl;
        this.deeplink = deeplink;
    }

    @Nullable
    public String getNotificationId() {
        return notificationId;
    }

    @Nullable
    public String getTitle() {
        return title;
    }

    @Nullable
    public String getBody() {
        return body;
    }

    @Nullable
    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    @Nullable
    public String getImageUrl() {
        return imageUrl;
    }

    @Nullable
    public String getDeeplink() {
        return deeplink;
    }
}
