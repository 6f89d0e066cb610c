package com.solletix.core.viewmodels.accounts;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.solletix.core.R;
import com.solletix.core.fragments.accounts.AccountPasswordRecoveryFragment;
import com.solletix.core.jsonmodels.Server_validation_error;
import com.solletix.core.library.accounts.AccountManager;
import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.api.ScopeImpl;
import com.solletix.core.library.components.views.FormComponentHostView;
import com.solletix.core.library.forms.Error;
import com.solletix.core.library.forms.Form;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.util.GsonUtils;
import com.solletix.core.library.util.SystemFontScale;
import com.solletix.core.models.StatusMessage;
import com.solletix.core.models.accounts.Account;
import com.solletix.core.models.settings.Configuration;
import com.solletix.core.util.Optional;
import com.solletix.core.viewmodels.base.BaseViewModel;
import com.solletix.core.viewmodels.base.FormComponentViewModel;
import com.solletix.core.viewmodels.base.FormViewModel;
import com.solletix.core.viewmodels.base.FragmentViewModel;
import com.solletix.core.viewmodels.helpers.TaskProgress;
import com.solletix.core.viewmodels.helpers.navigationrequests.AccountMainNavigationRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.BackRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.ContentNavigationRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest;

import javax.inject.Inject;
import javax.inject.Named;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The login screen: signs in with handle and password (prefilled from the sign-up form when it
 * came from there), and offers the single sign-on buttons. A field left empty or not valid shows
 * the form's own error; a refused login shows the server's message above the form.
 */
public class AccountLoginViewModel extends BaseViewModel<AccountLoginViewModel.Dependencies, AccountLoginViewModel.Model, AccountLoginViewModel.Bindings>
        implements FragmentViewModel, FormComponentViewModel<AccountLoginComponent> {

    private final FormViewModel<AccountLoginForm, AccountLoginForm.Credentials, AccountLoginComponent, Account> formViewModel;
    private final SocialLoginViewModel socialLoginViewModel;

    public AccountLoginViewModel(Dependencies dependencies, Model model, Bindings bindings, Function1<? super Disposable, Unit> manageDisposable) {
        super(dependencies, model, bindings);
        dependencies.analyticsTracker.viewAccountLogin();
        socialLoginViewModel = new SocialLoginViewModel(dependencies.socialDependencies,
                new SocialLoginViewModel.Model(Configuration.SsoType.ACCOUNT_LOGIN), new SocialLoginViewModel.Bindings(bindings.view), manageDisposable);
        formViewModel = new FormViewModel<>(
                FormViewModel.Dependencies.Empty.INSTANCE,
                FormViewModel.Model.Empty.INSTANCE,
                new FormViewModel.Bindings(bindings.view),
                new FormViewModel.Implementation<>(
                        state -> Observable.just(new AccountLoginForm()),
                        (form, state, submitting) -> Observable.combineLatest(state, submitting,
                                socialLoginViewModel.loginButtonStates().startWithItem(java.util.Collections.emptyList()),
                                (s, isProcessing, buttons) -> AccountLoginComponent.create(dependencies.resources, s, isProcessing, buttons)),
                        this::login,
                        false
                ),
                manageDisposable
        );
    }

    /** Signs in; a refused login becomes the server's message, any other failure the generic one. */
    private Observable<TaskProgress<Account, FormViewModel.ServerError<AccountLoginForm.Credentials>>> login(Form<AccountLoginForm.Credentials>.State state) {
        AccountLoginForm.Credentials credentials = state.getModel();
        AnalyticsTracker analyticsTracker = getDependencies().analyticsTracker;
        analyticsTracker.eventAccountLoginSubmitted();
        return getDependencies().accountManager.login(credentials.email, credentials.password)
                .take(1)
                .map(account -> {
                    analyticsTracker.eventAccountLoginSucceeded();
                    return TaskProgress.<Account, FormViewModel.ServerError<AccountLoginForm.Credentials>>success(account);
                })
                .onErrorReturn(error -> {
                    analyticsTracker.eventAccountLoginFailed();
                    return TaskProgress.failure(new FormViewModel.ServerError<>(state, serverError(error)));
                })
                .observeOn(getDependencies().mainThread);
    }

    private static Error serverError(Throwable error) {
        Throwable cause = error instanceof AccountManager.TokenRequestFailed ? error.getCause() : error;
        if (cause instanceof ScopeImpl.HttpErrorWithBody) {
            try {
                Server_validation_error body = GsonUtils.getGson().fromJson(((ScopeImpl.HttpErrorWithBody) cause).getBody(), Server_validation_error.class);
                if (body != null && body.getMessage() != null) {
                    return new Error(body.getMessage());
                }
            } catch (RuntimeException ignored) {
                // Not the server's JSON: the generic message shows.
            }
        }
        return Error.UNKNOWN;
    }

    @Override
    public Model unbind() {
        return getModel();
    }

    @Override
    public Observable<AccountLoginComponent> component() {
        return formViewModel.component();
    }

    /** The single sign-on providers' login pages to open. */
    public Observable<SocialLoginViewModel.UrlResult> loginUrlsToLoad() {
        return socialLoginViewModel.loginUrlsToLoad();
    }

    @Override
    public Observable<NavigationRequest> navigationRequests() {
        return Observable.merge(
                formViewModel.getSubmitActionProgress().filter(TaskProgress::isSuccess).map(ignore -> AccountMainNavigationRequest.INSTANCE),
                getBindings().toolbarNavigationItemClicks.map(ignore -> BackRequest.INSTANCE),
                getBindings().view.clicksForComponent(AccountLoginComponent.PASSWORD_RECOVERY_BUTTON_ID)
                        .doOnNext(ignore -> getDependencies().analyticsTracker.eventAccountLoginResetPasswordButtonTapped())
                        .withLatestFrom(formViewModel.getFormState(), (ignore, state) -> {
                            Object email = state.getRawValues().get("email");
                            ContentNavigationRequest request = () -> AccountPasswordRecoveryFragment.newInstance(email == null ? null : email.toString());
                            return request;
                        })
        );
    }

    @Override
    public Observable<Optional<String>> focusRequests() {
        return formViewModel.clearFocusOnSubmissionAndBackgroundClicks();
    }

    @Override
    public Observable<Optional<StatusMessage>> topMessages() {
        return formViewModel.submitTopMessages(getDependencies().resources);
    }

    /** The e-mail and password the screen was opened with, once the fields are there. */
    @Override
    public Observable<FormViewModel.SettableField> fieldValueChanges() {
        Observable<FormViewModel.SettableField> prefill = Observable.just(
                new FormViewModel.SettableField("email", getModel().email),
                new FormViewModel.SettableField("password", getModel().password)
        ).filter(field -> field.value != null);
        return getBindings().mountedComponent.firstElement().toObservable().switchMap(ignore -> prefill);
    }

    @Override
    public Observable<String> scrollChanges() {
        return Observable.empty();
    }

    @Override
    public CharSequence getTitle() {
        return getDependencies().resources.getString(R.string.accounts_login_title);
    }

    @Override
    public void onCreate(Fragment fragment, Bundle savedInstanceState) {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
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

    public static class Bindings extends FormComponentViewModel.Bindings {
        final Observable<AccountLoginComponent> mountedComponent;

        public Bindings(FormComponentHostView<?> view, Observable<Object> toolbarNavigationItemClicks, Observable<AccountLoginComponent> mountedComponent) {
            super(view, toolbarNavigationItemClicks);
            this.mountedComponent = mountedComponent;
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
