package com.solletix.core.extensions;

import android.app.Application;

import com.solletix.core.library.analytics.ConsentManager;
import com.solletix.core.library.extensions.ExtensionPoint;
import com.solletix.core.library.preferences.Preferences;
import com.solletix.core.library.stores.StorefrontApiController;

/**
 * Lets a brand plug in the Emarsys SDK (push messages, deeplinks from them, geofencing); gives it
 * what it needs to set the SDK up.
 */
public interface EmarsysExtensionPoint extends ExtensionPoint {

    Application getApplication();

    StorefrontApiController getStorefrontApiController();

    Preferences getPreferences();

    ConsentManager getConsentManager();

    /** A new random id, e.g. for the SDK's installation id. */
    java.util.UUID newUUID();
}
