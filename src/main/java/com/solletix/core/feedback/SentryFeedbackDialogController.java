package com.solletix.core.feedback;

import android.app.Activity;

import io.sentry.android.core.SentryUserFeedbackDialog;

/**
 * Opens Sentry's user feedback form over an activity, so a tester can describe a problem.
 */
public class SentryFeedbackDialogController {

    /**
     * Does nothing when there is no activity to show the form over.
     */
    public void show(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new SentryUserFeedbackDialog.Builder(activity).create().show();
    }
}
