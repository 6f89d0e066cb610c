/*
 * Waits for its host activity to resume and then shows the purposes fragment under the tag
 * "OT_UC_PURPOSES". It must be registered on a lifecycle before onStateChanged gets any event. It
 * keeps the fragment and activity from its constructor and shows the fragment through that
 * activity's fragment manager, whatever owner the event names.
 */
package com.lansano.otpublishers.headless.cmp.ui.helper;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.lansano.otpublishers.headless.Internal.Log.OTLogger;
import com.lansano.otpublishers.headless.cmp.ucp.ui.fragments.UcpPurposesFragment;
import com.lansano.otpublishers.headless.cmp.ui.mobile.mobiledatautils.MobileDataUtils;

public final class UcpPurposesResumeObserver implements LifecycleEventObserver {

    public final UcpPurposesFragment fragment;
    public final FragmentActivity activity;

    public UcpPurposesResumeObserver(
            UcpPurposesFragment fragment,
            FragmentActivity activity
    ) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public final void onStateChanged(@NonNull LifecycleOwner owner, @NonNull Lifecycle.Event event) {
        // Only an event equal to ON_RESUME passes, which compareTo shows by returning 0; events
        // such as ON_START or ON_PAUSE are ignored and the observer stays attached.
        if (event.compareTo(Lifecycle.Event.ON_RESUME) == 0) {
            // Show the fragment once the host activity has resumed
            try {
                MobileDataUtils.showFragment(fragment, activity.getSupportFragmentManager(), "OT_UC_PURPOSES");
            } catch (Exception lifecycleObserver) {
                // Catching here keeps an exception from the show call from reaching the lifecycle
                // dispatch; only its message is logged.
                OTLogger.log("OneTrust", 6, "Failed to show UCP fragment on resume: " + lifecycleObserver.getMessage());
            } finally {
                // The finally block makes this call run after every resume handled above,
                // including one where showing the fragment failed.
                activity.getLifecycle().d(this);
            }
        }
    }
}
