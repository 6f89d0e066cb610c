package com.solletix.core.viewmodels.base;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest;

import io.reactivex.rxjava3.core.Observable;

/**
 * View model of a fragment screen. The fragment forwards its lifecycle, and the activity follows
 * the navigation requests of the current fragment's view model.
 */
public interface FragmentViewModel {

    void onCreate(Fragment fragment, Bundle savedInstanceState);

    void onResume();

    void onPause();

    Observable<NavigationRequest> navigationRequests();
}
