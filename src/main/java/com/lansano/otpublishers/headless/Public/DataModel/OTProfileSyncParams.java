package com.lansano.otpublishers.headless.Public.DataModel;

import androidx.annotation.Nullable;

/** The signed-in user's profile: whether it syncs, its sync authorisation and its identifier. */
public final class OTProfileSyncParams {
    private final String syncProfile;
    private final String syncProfileAuth;
    private final String identifier;

    public OTProfileSyncParams(@Nullable String syncProfile, @Nullable String syncProfileAuth, @Nullable String identifier) {
        this.syncProfile = syncProfile;
        this.syncProfileAuth = syncProfileAuth;
        this.identifier = identifier;
    }

    @Nullable
    public String getSyncProfile() {
        return syncProfile;
    }

    @Nullable
    public String getSyncProfileAuth() {
        return syncProfileAuth;
    }

    @Nullable
    public String getIdentifier() {
        return identifier;
    }
}
