package com.solletix.core.analytics;

import javax.inject.Inject;

/**
 * Chooses the analytics debugger integration of this build type, which is
 * {@link AnalyticsDebuggerIntegration#NONE}: no debugger is built into this build.
 */
public class AnalyticsDebuggerIntegrationProvider {

    @Inject
    public AnalyticsDebuggerIntegrationProvider() {
    }

    public AnalyticsDebuggerIntegration get() {
        return AnalyticsDebuggerIntegration.NONE;
    }
}
