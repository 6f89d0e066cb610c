package com.solletix.core.viewmodels;

import com.solletix.core.util.Optional;
import com.solletix.core.viewmodels.base.FragmentViewModel;

import io.reactivex.rxjava3.core.Observable;

/**
 * A fragment that exposes its view model, empty while it has none (e.g. before its view exists).
 */
public interface HasFragmentViewModel {

    Observable<? extends Optional<? extends FragmentViewModel>> getFragmentViewModel();
}
