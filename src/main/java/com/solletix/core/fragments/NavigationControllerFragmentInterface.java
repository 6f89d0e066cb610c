package com.solletix.core.fragments;

import androidx.fragment.app.Fragment;

import com.solletix.core.util.Optional;

import io.reactivex.rxjava3.core.Observable;

/**
 * A fragment pushed on a navigation controller's stack. The controller runs the push and pop
 * transitions, lays out the bottom navigation around it and asks it to handle a reset (a
 * second tap on the selected tab).
 */
public interface NavigationControllerFragmentInterface extends FragmentInterface {

    Fragment asFragment();

    /** Height of a view the fragment keeps above the bottom navigation; empty for none. */
    Observable<Optional<Integer>> bottomAccessoryViewHeight();

    /** Follows the bottom navigation while it slides in or out. */
    void applyBottomNavigationTranslationY(float translationY);

    /** Space at the bottom taken by the bottom navigation, in pixels. */
    default void applyBottomInset(int pixels) { }

    default Observable<Boolean> shouldDisplayBottomNavigation() {
        return Observable.just(true);
    }

    /** Emits true when the fragment reset itself, false when the controller should. */
    default Observable<Boolean> handleReset() {
        return Observable.just(false);
    }

    default void onAppearTransitionStart() { }

    default void onAppearTransitionEnd() { }

    default void onDisappearTransitionStart() { }

    default void onDisappearTransitionEnd(boolean willBeDestroyed) { }
}
