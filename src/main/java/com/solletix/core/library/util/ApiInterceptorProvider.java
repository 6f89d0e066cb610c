package com.solletix.core.library.util;

import com.solletix.core.library.preferences.Preferences;

import java.util.UUID;
import java.util.concurrent.Callable;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.Interceptor;
import okhttp3.Request;

/**
 * Supplies the network interceptor for requests to the app's API. The interceptor marks each API
 * request with this installation's id: a UUID made once by the random UUID provider and kept in
 * the preferences, so it stays the same across launches. Requests to other hosts pass unchanged.
 */
@Singleton
public class ApiInterceptorProvider {

    static final String KEY_INSTALLATION_ID = "key_installation_id";
    static final String HEADER_INSTALLATION_ID = "X-Installation-Id";

    private final Preferences preferences;
    private final Callable<UUID> uuidProvider;

    @Inject
    public ApiInterceptorProvider(Preferences preferences, @Named("random") Callable<UUID> uuidProvider) {
        this.preferences = preferences;
        this.uuidProvider = uuidProvider;
    }

    /**
     * An interceptor that adds the installation id header to requests whose url starts with
     * apiEndpoint.
     */
    public Interceptor getNetworkInterceptor(String apiEndpoint) {
        return chain -> {
            Request request = chain.request();
            if (apiEndpoint == null || !request.url().toString().startsWith(apiEndpoint)) {
                return chain.proceed(request);
            }
            return chain.proceed(request.newBuilder()
                    .header(HEADER_INSTALLATION_ID, getInstallationId())
                    .build());
        };
    }

    synchronized String getInstallationId() {
        String id = preferences.getString(KEY_INSTALLATION_ID);
        if (id == null || id.isEmpty()) {
            try {
                id = uuidProvider.call().toString();
            } catch (Exception e) {
                throw new IllegalStateException("Could not create an installation id", e);
            }
            preferences.putString(KEY_INSTALLATION_ID, id);
        }
        return id;
    }
}
