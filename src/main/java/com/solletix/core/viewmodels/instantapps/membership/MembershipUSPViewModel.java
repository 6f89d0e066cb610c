package com.solletix.core.viewmodels.instantapps.membership;

import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.viewmodels.base.BackOnlyFragmentViewModel;

import io.reactivex.rxjava3.disposables.Disposable;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * View model of the membership instant app's USP screen.
 */
public class MembershipUSPViewModel extends BackOnlyFragmentViewModel<MembershipUSPViewModel.Dependencies> {

    public MembershipUSPViewModel(@Nonnull final Dependencies dependencies, @Nonnull final Model model, @Nonnull final Bindings bindings, @Nonnull final Function1<? super Disposable, Unit> setDisposable) {
        super(dependencies, model, bindings);
    }

    public static class Dependencies {
        public final Resources resources;
        public final AnalyticsTracker analyticsTracker;

        @Inject
        public Dependencies(Resources resources,
                AnalyticsTracker analyticsTracker) {
            this.resources = resources;
            this.analyticsTracker = analyticsTracker;
        }
    }
}
