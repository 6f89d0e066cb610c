/*
 * Stand-in for com.google.firebase:firebase-installations (not served): an installation id made
 * on the device and kept in its preferences until deleted, and auth tokens minted locally for it
 * (valid one hour), as no installations server is reachable here.
 */
package com.google.firebase.installations;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.installations.internal.FidListener;
import com.google.firebase.installations.internal.FidListenerHandle;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

class LocalFirebaseInstallations implements FirebaseInstallationsApi {

    private static final String KEY_ID = "fid";
    private static final long TOKEN_LIFETIME_SECONDS = TimeUnit.HOURS.toSeconds(1);

    private final SharedPreferences preferences;
    private final List<FidListener> listeners = new CopyOnWriteArrayList<>();
    private InstallationTokenResult token;

    LocalFirebaseInstallations(Context context) {
        preferences = context.getSharedPreferences("local_firebase_installations", Context.MODE_PRIVATE);
    }

    @Override
    public synchronized Task<String> getId() {
        String id = preferences.getString(KEY_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString(KEY_ID, id).apply();
            for (FidListener listener : listeners) {
                listener.onFidChanged(id);
            }
        }
        return Tasks.forResult(id);
    }

    @Override
    public synchronized Task<InstallationTokenResult> getToken(boolean forceRefresh) {
        long now = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
        if (forceRefresh || token == null || token.getTokenCreationTimestamp() + token.getTokenExpirationTimestamp() <= now) {
            getId();
            token = InstallationTokenResult.builder()
                    .setToken(UUID.randomUUID().toString())
                    .setTokenCreationTimestamp(now)
                    .setTokenExpirationTimestamp(TOKEN_LIFETIME_SECONDS)
                    .build();
        }
        return Tasks.forResult(token);
    }

    @Override
    public synchronized Task<Void> delete() {
        preferences.edit().remove(KEY_ID).apply();
        token = null;
        return Tasks.forResult(null);
    }

    @Override
    public FidListenerHandle registerFidListener(FidListener listener) {
        listeners.add(listener);
        return () -> listeners.remove(listener);
    }
}
