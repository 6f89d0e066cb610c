package com.solletix.core.extensions;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.google.firebase.messaging.RemoteMessage;
import com.solletix.core.library.extensions.Extension;

public interface EmarsysSDKExtension extends Extension<EmarsysExtensionPoint> {

    /**
     * @return true when the message is the SDK's and it has shown it
     */
    boolean handlePushNotification(Context context, RemoteMessage remoteMessage);

    /**
     * @return the intent carrying the deeplink of an SDK message the intent opens, or null when
     * the intent is not the SDK's
     */
    @Nullable
    Intent getIntentWithDeeplink(Intent intent);

    void updateGeoFencingState(boolean locationPermitted);
}
