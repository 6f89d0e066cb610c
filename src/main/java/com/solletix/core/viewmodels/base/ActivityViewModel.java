package com.solletix.core.viewmodels.base;

/**
 * View model of an activity; the activity forwards its resume and pause to it.
 */
public interface ActivityViewModel {

    void onResume();

    void onPause();
}
