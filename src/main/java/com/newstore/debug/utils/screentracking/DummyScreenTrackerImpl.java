package com.newstore.debug.utils.screentracking;

/**
 * The tracker of builds without debug options: it registers nothing and logs nothing.
 */
public class DummyScreenTrackerImpl implements ScreenTracker {
}
