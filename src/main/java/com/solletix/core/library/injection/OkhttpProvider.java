package com.solletix.core.library.injection;

import com.solletix.core.library.preferences.DeveloperPreferences;
import com.solletix.core.library.resources.Resources;

import okhttp3.OkHttpClient;

/**
 * Starts the shared HTTP client's builder with what the build type adds. This build type adds no
 * debugging interceptors, so the builder starts empty; ApplicationModule sets cache, timeouts and
 * interceptors on it.
 */
public class OkhttpProvider {

    private final DeveloperPreferences developerPreferences;

    public OkhttpProvider(DeveloperPreferences developerPreferences) {
        this.developerPreferences = developerPreferences;
    }

    public OkHttpClient.Builder getBuildTypeDependentOkhttpBuilder(Resources resources) {
        return new OkHttpClient.Builder();
    }
}
