package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments;

/**
 * Holds a reference to a {@link ConsentFragment}.
 */
public final class ConsentFragmentWrapper {
    public final ConsentFragment fragment;

    /**
     * Stored as given and never reassigned; null is accepted.
     */
    public ConsentFragmentWrapper(ConsentFragment fragment) {
        this.fragment = fragment;
    }
}
