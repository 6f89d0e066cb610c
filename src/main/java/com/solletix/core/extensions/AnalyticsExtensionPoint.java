package com.solletix.core.extensions;

import android.app.Application;
import android.content.Context;

import com.solletix.core.library.extensions.ExtensionPoint;

/**
 * Lets brand extensions add analytics trackers; gives them the application to set their SDKs up.
 */
public interface AnalyticsExtensionPoint extends ExtensionPoint {

    Context getApplicationContext();

    Application getApplication();
}
