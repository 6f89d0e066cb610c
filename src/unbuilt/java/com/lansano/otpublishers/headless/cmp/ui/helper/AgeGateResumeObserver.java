/*
 * Waits for its host activity to resume and then shows the age gate fragment under the tag
 * "OT_AGE_GATE". It must be added to a lifecycle as an observer before any event reaches
 * onStateChanged. It holds the fragment and activity it was given and uses the activity's own
 * fragment manager, not the owner passed with the event.
 */
package com.lansano.otpublishers.headless.cmp.ui.helper;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.lansano.otpublishers.headless.Internal.Log.OTLogger;
import com.lansano.otpublishers.headless.cmp.ui.mobile.fragments.AgeGateFragment;
import com.lansano.otpublishers.headless.cmp.ui.mobile.mobiledatautils.MobileDataUtils;

public final class AgeGateResumeObserver implements LifecycleEventObserver {

    public final AgeGateFragment fragment;
    public final FragmentActivity activity;

    public AgeGateResumeObserver(
            AgeGateFragment fragment,
            FragmentActivity activity
    ) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public final void onStateChanged(@NonNull LifecycleOwner owner, @NonNull Lifecycle.Event event) {
        // compareTo returning 0 means the event is ON_RESUME itself; every other event passes
        // through and leaves the observer in place.
        if (event.compareTo(Lifecycle.Event.ON_RESUME) == 0) {
            // Show the fragment once the host activity has resumed
            try {
                MobileDataUtils.showFragment(fragment, activity.getSupportFragmentManager(), "OT_AGE_GATE");
            } catch (Exception lifecycleObserver) {
                // A failure to show the fragment is logged with its message instead of being
                // thrown, so the lifecycle dispatch goes on.
                OTLogger.log("OneTrust", 6, "Failed to show AG fragment on resume: " + lifecycleObserver.getMessage());
            } finally {
                // Placed in finally so it runs once per ON_RESUME whether the show call succeeded
                // or threw.
                activity.getLifecycle().d(this);
            }
        }
    }
}
