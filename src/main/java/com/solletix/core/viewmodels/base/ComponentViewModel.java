package com.solletix.core.viewmodels.base;

import io.reactivex.rxjava3.core.Observable;

/**
 * View model of a screen rendered from components: each emission is the component tree to show.
 */
public interface ComponentViewModel<C> {

    Observable<C> component();
}
