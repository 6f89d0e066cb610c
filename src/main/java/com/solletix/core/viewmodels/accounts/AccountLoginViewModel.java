package com.solletix.core.viewmodels.accounts;

import com.solletix.core.library.accounts.AccountManager;
import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.util.SystemFontScale;
import com.solletix.core.models.accounts.Account;
import com.solletix.core.viewmodels.helpers.TaskProgress;

import javax.inject.Inject;
import javax.inject.Named;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;

/**
 * The login screen: signs in with handle and password (prefilled from the sign-up form when it
 * came from there), and offers the single sign-on buttons.
 */
public class AccountLoginViewModel {

    private final Dependencies dependencies;
    private final Model model;

    public AccountLoginViewModel(Dependencies dependencies, Model model) {
        this.dependencies = dependencies;
        this.model = model;
        dependencies.analyticsTracker.viewAccountLogin();
    }

    public Model getModel() {
        return model;
    }

    /** Signs in; a failure becomes a failed progress rather than an error of the stream. */
    public Observable<TaskProgress<Account, Throwable>> login(String handle, String password) {
        return dependencies.accountManager.login(handle, password)
                .take(1)
                .map(account -> {
                    dependencies.analyticsTracker.eventAccountLoginSucceeded();
                    return TaskProgress.<Account, Throwable>success(account);
                })
                .onErrorReturn(error -> {
                    dependencies.analyticsTracker.eventAccountLoginFailed();
                    return TaskProgress.failure(error);
                })
                .doOnSubscribe(d -> dependencies.analyticsTracker.eventAccountLoginSubmitted())
                .startWithItem(TaskProgress.inProgress())
                .observeOn(dependencies.mainThread);
    }

    public void passwordRecoveryTapped() {
        dependencies.analyticsTracker.eventAccountLoginResetPasswordButtonTapped();
    }

    public static class Model {
        public final String email;
        public final String password;
        public final int backActionButton;

        public Model(String email, String password, int backActionButton) {
            this.email = email;
            this.password = password;
            this.backActionButton = backActionButton;
        }
    }

    public static class Dependencies {
        final Resources resources;
        final AccountManager accountManager;
        final AnalyticsTracker analyticsTracker;
        final SocialLoginViewModel.Dependencies socialDependencies;
        final Scheduler mainThread;
        final SystemFontScale fontScale;

        @Inject
        public Dependencies(Resources resources, AccountManager accountManager, AnalyticsTracker analyticsTracker,
                            SocialLoginViewModel.Dependencies socialDependencies, @Named("mainThread") Scheduler mainThread,
                            SystemFontScale fontScale) {
            this.resources = resources;
            this.accountManager = accountManager;
            this.analyticsTracker = analyticsTracker;
            this.socialDependencies = socialDependencies;
            this.mainThread = mainThread;
            this.fontScale = fontScale;
        }

        public SocialLoginViewModel.Dependencies getSocialDependencies() {
            return socialDependencies;
        }
    }
}
