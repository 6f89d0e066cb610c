package com.solletix.core.extensions;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.google.firebase.messaging.RemoteMessage;
import com.solletix.core.library.analytics.ConsentManager;
import com.solletix.core.library.extensions.ExtensionManager;
import com.solletix.core.library.preferences.Preferences;
import com.solletix.core.library.stores.StorefrontApiController;

import java.util.UUID;
import java.util.concurrent.Callable;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

/**
 * The Emarsys extension point: installs the brand's Emarsys extensions and routes push messages,
 * launch intents and location permission changes to them. Without an extension nothing is
 * claimed and intents pass unchanged.
 */
@Singleton
public class EmarsysExtensionManager implements EmarsysExtensionPoint {

    private final Application application;
    private final StorefrontApiController storefrontApiController;
    private final ExtensionManager<EmarsysExtensionPoint, EmarsysSDKExtension> extensionManager;
    private final Preferences preferences;
    private final ConsentManager consentManager;
    private final Callable<UUID> uuidGenerator;

    @Inject
    public EmarsysExtensionManager(Application application,
                                   StorefrontApiController storefrontApiController,
                                   ExtensionManager<EmarsysExtensionPoint, EmarsysSDKExtension> extensionManager,
                                   Preferences preferences,
                                   ConsentManager consentManager,
                                   @Named("random") Callable<UUID> uuidGenerator) {
        this.application = application;
        this.storefrontApiController = storefrontApiController;
        this.extensionManager = extensionManager;
        this.preferences = preferences;
        this.consentManager = consentManager;
        this.uuidGenerator = uuidGenerator;
        extensionManager.loadExtensions(this);
    }

    public boolean handlePushNotification(Context context, RemoteMessage remoteMessage) {
        for (EmarsysSDKExtension extension : extensionManager.getExtensions()) {
            if (extension.handlePushNotification(context, remoteMessage)) {
                return true;
            }
        }
        return false;
    }

    public Intent getIntentWithDeeplink(Intent intent) {
        for (EmarsysSDKExtension extension : extensionManager.getExtensions()) {
            Intent withDeeplink = extension.getIntentWithDeeplink(intent);
            if (withDeeplink != null) {
                return withDeeplink;
            }
        }
        return intent;
    }

    public void updateGeoFencingStateBasedOnPermissions() {
        boolean permitted = ContextCompat.checkSelfPermission(application, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(application, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        for (EmarsysSDKExtension extension : extensionManager.getExtensions()) {
            extension.updateGeoFencingState(permitted);
        }
    }

    @Override
    public Application getApplication() {
        return application;
    }

    @Override
    public StorefrontApiController getStorefrontApiController() {
        return storefrontApiController;
    }

    @Override
    public Preferences getPreferences() {
        return preferences;
    }

    @Override
    public ConsentManager getConsentManager() {
        return consentManager;
    }

    @Override
    public UUID newUUID() {
        try {
            return uuidGenerator.call();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
