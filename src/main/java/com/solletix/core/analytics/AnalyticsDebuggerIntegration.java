package com.solletix.core.analytics;

/**
 * Hook of the analytics pipeline (AnalyticsService, AnalyticsUploader) for an analytics debugger.
 * This build has no debugger: {@link AnalyticsDebuggerIntegrationProvider} hands out
 * {@link #NONE}.
 */
public interface AnalyticsDebuggerIntegration {

    AnalyticsDebuggerIntegration NONE = new AnalyticsDebuggerIntegration() {
    };
}
