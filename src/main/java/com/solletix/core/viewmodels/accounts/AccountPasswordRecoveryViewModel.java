package com.solletix.core.viewmodels.accounts;

import com.solletix.core.library.accounts.AccountManager;
import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.models.accounts.PasswordRecoveryResponse;
import com.solletix.core.viewmodels.helpers.TaskProgress;

import javax.inject.Inject;
import javax.inject.Named;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;

/**
 * The password recovery screen: asks the server to send recovery instructions for a handle.
 */
public class AccountPasswordRecoveryViewModel {

    private final Dependencies dependencies;
    private final String initialHandle;

    public AccountPasswordRecoveryViewModel(Dependencies dependencies, String initialHandle) {
        this.dependencies = dependencies;
        this.initialHandle = initialHandle;
        dependencies.analyticsTracker.viewAccountResetPassword();
    }

    /** The handle to prefill, for example the email typed on the login screen. */
    public String getInitialHandle() {
        return initialHandle;
    }

    /** Requests recovery; a failure becomes a failed progress rather than an error of the stream. */
    public Observable<TaskProgress<PasswordRecoveryResponse, Throwable>> recover(String handle) {
        return dependencies.accountManager.passwordRecovery(handle)
                .take(1)
                .map(TaskProgress::<PasswordRecoveryResponse, Throwable>success)
                .onErrorReturn(TaskProgress::failure)
                .doOnSubscribe(d -> dependencies.analyticsTracker.eventAccountResetPasswordSubmitted())
                .startWithItem(TaskProgress.inProgress())
                .observeOn(dependencies.mainThread);
    }

    public static class Dependencies {
        final Resources resources;
        final AccountManager accountManager;
        final Scheduler mainThread;
        final AnalyticsTracker analyticsTracker;

        @Inject
        public Dependencies(Resources resources, AccountManager accountManager, @Named("mainThread") Scheduler mainThread, AnalyticsTracker analyticsTracker) {
            this.resources = resources;
            this.accountManager = accountManager;
            this.mainThread = mainThread;
            this.analyticsTracker = analyticsTracker;
        }
    }
}
