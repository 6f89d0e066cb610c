/*
 * Defers showing a bottom sheet until the activity's next resume event, and checks the activity
 * and its fragment manager before showing. Skips and failures are logged at level 6. The
 * constructor sets the three fields once, and only the lifecycle callback reads them.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.mobiledatautils;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.lansano.otpublishers.headless.Internal.Log.OTLogger;

/**
 * Observes the activity lifecycle and shows a {@link BottomSheetDialogFragment} when the activity
 * resumes, unless the activity or its fragment manager is already destroyed.
 * The observer removes itself after handling the {@code ON_RESUME} event.
 */
public final class BottomSheetResumeObserver implements LifecycleEventObserver {

    public final FragmentActivity activity;
    public final String fragmentTag;
    public final BottomSheetDialogFragment bottomSheet;

    public BottomSheetResumeObserver(
            FragmentActivity activity,
            BottomSheetDialogFragment bottomSheet,
            String fragmentTag) {
        this.activity = activity;
        this.fragmentTag = fragmentTag;
        this.bottomSheet = bottomSheet;
    }

    @Override
    public final void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        // Any event other than ON_RESUME returns here before the try block, so the observer stays
        // registered and keeps waiting.
        if (event.compareTo(Lifecycle.Event.ON_RESUME) != 0) {
            return;
        }
        try {
            // A finishing activity is skipped as well as a destroyed one, but the finally block
            // still unregisters.
            if (activity.isDestroyed() || activity.isFinishing()) {
                OTLogger.log("OneTrust", 6, "showUIOnForeground, onResume : Activity is destroyed - ".concat(fragmentTag));
                return;
            }
            FragmentManager fm = activity.getSupportFragmentManager();
            if (fm.isDestroyed()) {
                OTLogger.log("OneTrust", 6, "showUIOnForeground, onResume : FragmentManager is destroyed - ".concat(fragmentTag));
                return;
            }
            // show can throw IllegalStateException, for example after the fragment manager has
            // saved its state, so the catch logs the message instead of letting it propagate.
            bottomSheet.show(fm, fragmentTag);
        } catch (IllegalStateException e) {
            OTLogger.log("OneTrust", 6, "showUIOnForeground, Failed to show fragment: " + e.getMessage());
        } finally {
            // Runs after every ON_RESUME path, early returns included, so each observer tries to
            // show its sheet at most once.
            activity.getLifecycle().removeObserver(this);
        }
    }
}
