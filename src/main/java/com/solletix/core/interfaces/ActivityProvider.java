package com.solletix.core.interfaces;

import android.app.Activity;

import androidx.annotation.Nullable;

/**
 * Gives access to the activity currently in front, or null when none is started.
 */
public interface ActivityProvider {

    @Nullable
    Activity provideActivity();
}
