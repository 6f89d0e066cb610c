package com.solletix.core.extensions;

import androidx.annotation.Nullable;

import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.analytics.Tracker;
import com.solletix.core.library.extensions.Extension;

public interface AnalyticsExtension extends Extension<AnalyticsExtensionPoint> {

    /**
     * @return the tracker for a tracker entry of the storefront configuration, or null when the
     * entry is not this extension's
     */
    @Nullable
    AnalyticsTracker getExtensionTracker(Tracker entry);
}
