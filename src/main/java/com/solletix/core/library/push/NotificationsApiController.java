package com.solletix.core.library.push;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;

import com.google.gson.JsonObject;
import com.solletix.core.extensions.EmarsysExtensionManager;
import com.solletix.core.jsonmodels.Push_notification;
import com.solletix.core.library.accounts.AccountManager;
import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.api.ApiService;
import com.solletix.core.library.preferences.Preferences;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StorefrontApiController;
import com.solletix.core.models.settings.Storefront;
import com.solletix.core.util.CrashReporter;
import com.solletix.core.util.SystemUtilProvider;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Keeps the backend's push installation for this device current: while started, every selected
 * storefront and every new FCM token registers (first time) or updates (later, by the stored
 * installation id) the installation with the token and whether notifications are enabled.
 */
public class NotificationsApiController {

    static final String KEY_TOKEN = "push_notifications_token";
    static final String KEY_INSTALLATION_ID = "push_notifications_installation_id";
    /** Whether the user wants push messages (the onboarding's push step and the settings set it); yes until asked. */
    public static final String KEY_NOTIFICATIONS_ENABLED = "push_notifications_enabled";

    private final ApiService apiService;
    private final Scheduler mainThread;
    private final StorefrontApiController storefrontApiController;
    private final Context context;
    private final Preferences preferences;
    private final CrashReporter crashReporter;

    @Nullable
    private Storefront storefront;
    @Nullable
    private Disposable storefronts;
    @Nullable
    private Disposable registration;

    NotificationsApiController(ApiService apiService, Scheduler mainThread,
                               StorefrontApiController storefrontApiController, Context context,
                               Preferences preferences, CrashReporter crashReporter) {
        this.apiService = apiService;
        this.mainThread = mainThread;
        this.storefrontApiController = storefrontApiController;
        this.context = context;
        this.preferences = preferences;
        this.crashReporter = crashReporter;
    }

    @Nullable
    public String getInstallationId() {
        return preferences.getString(KEY_INSTALLATION_ID);
    }

    /**
     * Keeps the token for later starts and registers it right away when started.
     */
    public void setToken(String token) {
        preferences.putString(KEY_TOKEN, token);
        register();
    }

    public boolean isNotificationsEnabled() {
        return preferences.getBoolean(KEY_NOTIFICATIONS_ENABLED, true);
    }

    /** Keeps the user's choice and registers the installation with it right away when started. */
    public void setNotificationsEnabled(boolean enabled) {
        preferences.putBoolean(KEY_NOTIFICATIONS_ENABLED, enabled);
        register();
    }

    /**
     * Asks to be told when the product is back in stock: by e-mail when one is given, and by push
     * to this device's installation when it has one. Emits the subscription on the main thread.
     */
    public Observable<JsonObject> subscribeToStock(@Nullable String email, String productId) {
        return apiService.storefront.createStockSubscription(email, getInstallationId(), productId).observeOn(mainThread);
    }

    public void start() {
        if (storefronts != null) return;
        storefronts = storefrontApiController.selectedStorefront()
                .observeOn(mainThread)
                .subscribe(selected -> {
                    storefront = selected;
                    register();
                }, crashReporter::reportNonFatal);
    }

    public void stop() {
        if (storefronts != null) storefronts.dispose();
        if (registration != null) registration.dispose();
        storefronts = null;
        registration = null;
    }

    private void register() {
        String token = preferences.getString(KEY_TOKEN);
        if (storefronts == null || storefront == null || token == null) return;

        Push_notification installation = new Push_notification();
        installation.setAdditionalProperty("token", token);
        installation.setAdditionalProperty("platform", "android");
        installation.setAdditionalProperty("app_id", context.getPackageName());
        installation.setAdditionalProperty("storefront_id", storefront.getIdentifier());
        installation.setAdditionalProperty("notifications_enabled",
                NotificationManagerCompat.from(context).areNotificationsEnabled() && isNotificationsEnabled());

        String installationId = getInstallationId();
        Observable<JsonObject> request = installationId == null
                ? apiService.storefront.createNotificationInstallation(installation)
                : apiService.storefront.updateNotificationInstallation(installationId, installation);

        if (registration != null) registration.dispose();
        registration = request
                .observeOn(mainThread)
                .subscribe(response -> {
                    if (response.has("id")) {
                        preferences.putString(KEY_INSTALLATION_ID, response.get("id").getAsString());
                    }
                }, crashReporter::reportNonFatal);
    }

    /** Dagger builds this; the module makes the one controller with the system utilities. */
    public static class Factory {
        private final ApiService apiService;
        private final Scheduler mainThread;
        private final StorefrontApiController storefrontApiController;
        private final AccountManager accountManager;
        private final Context context;
        private final Resources resources;
        private final Preferences preferences;
        private final AnalyticsTracker analyticsTracker;
        private final EmarsysExtensionManager emarsysExtensionManager;
        private final CrashReporter crashReporter;

        @Inject
        public Factory(ApiService apiService, @Named("mainThread") Scheduler mainThread,
                       StorefrontApiController storefrontApiController, AccountManager accountManager,
                       Context context, Resources resources, Preferences preferences,
                       AnalyticsTracker analyticsTracker, EmarsysExtensionManager emarsysExtensionManager,
                       CrashReporter crashReporter) {
            this.apiService = apiService;
            this.mainThread = mainThread;
            this.storefrontApiController = storefrontApiController;
            this.accountManager = accountManager;
            this.context = context;
            this.resources = resources;
            this.preferences = preferences;
            this.analyticsTracker = analyticsTracker;
            this.emarsysExtensionManager = emarsysExtensionManager;
            this.crashReporter = crashReporter;
        }

        public NotificationsApiController create(SystemUtilProvider systemUtilProvider) {
            return new NotificationsApiController(apiService, mainThread, storefrontApiController, context,
                    preferences, crashReporter);
        }
    }
}
