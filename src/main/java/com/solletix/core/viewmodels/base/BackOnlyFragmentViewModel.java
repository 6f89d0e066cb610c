package com.solletix.core.viewmodels.base;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.solletix.core.viewmodels.helpers.navigationrequests.BackRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest;

import io.reactivex.rxjava3.core.Observable;

import javax.annotation.Nonnull;

import kotlin.Unit;

/**
 * View model of a screen that keeps no state and whose only navigation is back, from the toolbar's
 * navigation item; it does nothing on the fragment's lifecycle. Each screen brings its own
 * dependencies ({@code D}).
 */
public abstract class BackOnlyFragmentViewModel<D> extends BaseViewModel<D, BackOnlyFragmentViewModel.Model, BackOnlyFragmentViewModel.Bindings> implements FragmentViewModel {

    protected BackOnlyFragmentViewModel(@Nonnull final D dependencies, @Nonnull final Model model, @Nonnull final Bindings bindings) {
        super(dependencies, model, bindings);
    }

    @Nonnull
    @Override
    public Model unbind() {
        return getModel();
    }

    /**
     * The toolbar's navigation item leads back.
     */
    @Nonnull
    public Observable<NavigationRequest> navigationRequests() {
        return getBindings().toolbarNavigationItemClicks.map(click -> BackRequest.INSTANCE);
    }

    @Override
    public void onCreate(final Fragment fragment, final Bundle savedInstanceState) {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    /**
     * The restorable state of the screen; it keeps nothing across recreation.
     */
    public static class Model {
    }

    /**
     * The view's inputs.
     */
    public static class Bindings {
        @Nonnull
        public final Observable<Unit> toolbarNavigationItemClicks;

        public Bindings(@Nonnull final Observable<Unit> toolbarNavigationItemClicks) {
            this.toolbarNavigationItemClicks = toolbarNavigationItemClicks;
        }
    }
}
