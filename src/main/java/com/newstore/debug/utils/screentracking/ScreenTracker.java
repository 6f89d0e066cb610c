package com.newstore.debug.utils.screentracking;

/**
 * Debug aid that follows which screen is in front. The application holds one for its lifetime;
 * builds without debug options get {@link DummyScreenTrackerImpl}, which tracks nothing.
 */
public interface ScreenTracker {
}
