package com.solletix.core.viewmodels.onboarding;

import android.content.Context;

import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.preferences.Preferences;
import com.solletix.core.library.push.NotificationsApiController;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.viewmodels.base.BackOnlyFragmentViewModel;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;

import javax.annotation.Nonnull;
import javax.inject.Inject;
import javax.inject.Named;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * View model of the push notification step of the onboarding.
 */
public class OnboardingPushNotificationsViewModel extends BackOnlyFragmentViewModel<OnboardingPushNotificationsViewModel.Dependencies> {

    public OnboardingPushNotificationsViewModel(@Nonnull final Dependencies dependencies, @Nonnull final Model model, @Nonnull final Bindings bindings, @Nonnull final Function1<? super Disposable, Unit> setDisposable) {
        super(dependencies, model, bindings);
    }

    public static class Dependencies {
        public final Resources resources;
        public final Context context;
        public final Preferences preferences;
        public final AnalyticsTracker analyticsTracker;
        public final NotificationsApiController notificationsApiController;
        public final StoreConfiguration storeConfiguration;
        public final Scheduler mainThreadScheduler;

        @Inject
        public Dependencies(Resources resources,
                Context context,
                Preferences preferences,
                AnalyticsTracker analyticsTracker,
                NotificationsApiController notificationsApiController,
                StoreConfiguration storeConfiguration,
                @Named("mainThread") Scheduler mainThreadScheduler) {
            this.resources = resources;
            this.context = context;
            this.preferences = preferences;
            this.analyticsTracker = analyticsTracker;
            this.notificationsApiController = notificationsApiController;
            this.storeConfiguration = storeConfiguration;
            this.mainThreadScheduler = mainThreadScheduler;
        }
    }
}
