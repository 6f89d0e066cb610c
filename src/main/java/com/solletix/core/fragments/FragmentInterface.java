package com.solletix.core.fragments;

import com.solletix.core.util.Optional;
import com.solletix.core.viewmodels.HasFragmentViewModel;
import com.solletix.core.viewmodels.base.FragmentViewModel;

import io.reactivex.rxjava3.core.Observable;

/**
 * A fragment the main activity can present (slide-over, cart). The activity follows the
 * navigation requests of its view model and asks it first on a back press.
 */
public interface FragmentInterface extends HasFragmentViewModel {

    /**
     * A fragment without a view model of its own (a popover) emits one empty value.
     */
    @Override
    default Observable<? extends Optional<? extends FragmentViewModel>> getFragmentViewModel() {
        return Observable.just(Optional.empty());
    }

    /**
     * Returns true when the fragment handled the back press itself, false when the parent
     * should handle it.
     */
    default boolean onInterceptBackPressed() {
        return false;
    }
}
