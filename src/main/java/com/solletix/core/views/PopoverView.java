package com.solletix.core.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.solletix.core.SolletixApplication;
import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest;

import javax.inject.Inject;

/**
 * The content of a popover that a parent fragment shows over its own views.
 */
public class PopoverView extends FrameLayout {

    /**
     * The parent of a popover fragment: it removes the popover and hears how it was closed.
     */
    public interface PopoverController {

        /** Removes the popover fragment from the controller's child fragments. */
        default void removePopoverFragment(Fragment popoverFragment) {
        }

        /** The popover was closed; userAccepted tells whether the user accepted it. */
        default void onClosePopover(boolean userAccepted) {
        }

        /** The popover's action failed. */
        default void onError() {
        }

        /** The popover asks to navigate. */
        default void popoverNavigationRequest(NavigationRequest navigationRequest) {
        }
    }

    @Inject Resources resources;
    @Inject AnalyticsTracker analyticsTracker;

    public PopoverView(Context context) {
        this(context, null);
    }

    public PopoverView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inject();
    }

    /** Subclasses with their own injector override this; each view is injected once. */
    protected void inject() {
        SolletixApplication.getComponent().inject(this);
    }
}
