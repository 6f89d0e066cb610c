package com.solletix.core.analytics;

/**
 * The settings screen's entry to the analytics debugger. This build has no debugger:
 * {@link AnalyticsDebuggerSettingsEntryProvider} hands out {@link #NONE}.
 */
public interface AnalyticsDebuggerSettingsEntry {

    AnalyticsDebuggerSettingsEntry NONE = new AnalyticsDebuggerSettingsEntry() {
    };
}
