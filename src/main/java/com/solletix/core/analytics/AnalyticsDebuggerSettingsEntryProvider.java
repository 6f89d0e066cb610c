package com.solletix.core.analytics;

import javax.inject.Inject;

/**
 * Chooses the analytics debugger settings entry of this build type, which is
 * {@link AnalyticsDebuggerSettingsEntry#NONE}: no debugger is built into this build.
 */
public class AnalyticsDebuggerSettingsEntryProvider {

    @Inject
    public AnalyticsDebuggerSettingsEntryProvider() {
    }

    public AnalyticsDebuggerSettingsEntry get() {
        return AnalyticsDebuggerSettingsEntry.NONE;
    }
}
