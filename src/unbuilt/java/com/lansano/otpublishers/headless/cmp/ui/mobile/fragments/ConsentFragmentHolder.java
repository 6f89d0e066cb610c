package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments;

/**
 * Holds a reference to a {@link ConsentFragment}.
 */
public final class ConsentFragmentHolder {
    public final ConsentFragment fragment;

    /**
     * Set once at construction; a null fragment is not rejected.
     */
    public ConsentFragmentHolder(ConsentFragment fragment) {
        this.fragment = fragment;
    }
}
