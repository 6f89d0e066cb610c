package com.lansano.otpublishers.headless.Public.DataModel;

import androidx.annotation.Nullable;

/** What the host tells the consent library about its user: whether a profile is created and how it syncs. */
public final class OTSdkParams {
    private final String createProfile;
    private final OTProfileSyncParams otProfileSyncParams;

    public OTSdkParams(@Nullable String createProfile, @Nullable OTProfileSyncParams otProfileSyncParams) {
        this.createProfile = createProfile;
        this.otProfileSyncParams = otProfileSyncParams;
    }

    @Nullable
    public String getCreateProfile() {
        return createProfile;
    }

    @Nullable
    public OTProfileSyncParams getOtProfileSyncParams() {
        return otProfileSyncParams;
    }
}
