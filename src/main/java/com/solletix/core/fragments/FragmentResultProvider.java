package com.solletix.core.fragments;

import com.solletix.core.viewmodels.MainActivityViewModel;

/**
 * A fragment that delivers a result; it sends it through the callback it is given.
 */
public interface FragmentResultProvider {

    void setResultCallback(MainActivityViewModel.FragmentResultCallback callback);
}
