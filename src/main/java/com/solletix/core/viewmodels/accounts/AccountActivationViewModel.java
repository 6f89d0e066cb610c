/*
 * Drives a screen that activates an account, using a handle and token from the fragment arguments
 * and a password the user enters. Rendering and submission go through one FormViewModel built in
 * the constructor. It feeds form state and a submitting flag to componentFactory and hands the
 * submitted state to submitAction. submitAction calls the account manager, turns the response type
 * into a success or a form error, and after a success attempts a login with the same handle and
 * password. Navigation listens to the same submit progress to go back once activation succeeds,
 * and also goes back on toolbar navigation clicks.
 */
package com.solletix.core.viewmodels.accounts;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solletix.core.R;
import com.solletix.core.library.accounts.AccountManager;
import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.forms.Error;
import com.solletix.core.library.forms.Form;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.util.F;
import com.solletix.core.models.StatusMessage;
import com.solletix.core.models.api.responses.AccountActivationResponse;
import com.solletix.core.util.CrashReporter;
import com.solletix.core.util.Optional;
import com.solletix.core.viewmodels.base.BaseViewModel;
import com.solletix.core.viewmodels.base.ComponentViewModel;
import com.solletix.core.viewmodels.base.FormComponentViewModel;
import com.solletix.core.viewmodels.base.FormViewModel;
import com.solletix.core.viewmodels.base.FragmentViewModel;
import com.solletix.core.viewmodels.helpers.TaskProgress;
import com.solletix.core.viewmodels.helpers.navigationrequests.BackRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;

import javax.annotation.Nonnull;
import javax.inject.Inject;
import javax.inject.Named;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.apache.commons.lang3.NotImplementedException;

public class AccountActivationViewModel extends BaseViewModel<AccountActivationViewModel.Dependencies, AccountActivationViewModel.Model, FormComponentViewModel.Bindings> implements FragmentViewModel, ComponentViewModel<AccountActivationComponent>, FormComponentViewModel<AccountActivationComponent> {

    /**
     * Argument keys shared by bundle(), which writes them, and Model, which reads them back, so
     * the two must change together.
     */
    @Nonnull
    public static final String HANDLE_BUNDLE_KEY = "handle";
    @Nonnull
    public static final String TOKEN_BUNDLE_KEY = "token";

    /**
     * Holds the form state, the component stream and the submit progress; the component, focus,
     * message and navigation streams all draw on it.
     */
    @Nonnull
    private final FormViewModel<AccountActivationForm, AccountActivationForm.Credentials, AccountActivationComponent, AccountActivationResponse> formViewModel;

    public AccountActivationViewModel(@Nonnull final Dependencies dependencies, @Nonnull final Model model, @Nonnull final FormComponentViewModel.Bindings bindings, @Nonnull final Function1<? super Disposable, Unit> setDisposable) {
        super(dependencies, model, bindings);

        // The form starts as one fresh AccountActivationForm. The component and submit lambdas
        // capture this constructor's dependencies and model, so both static helpers see the same
        // handle and token for the life of this view model.
        this.formViewModel = new FormViewModel<>(
                FormViewModel.Dependencies.Empty.INSTANCE,
                FormViewModel.Model.Empty.INSTANCE,
                new FormViewModel.Bindings(bindings.view),
                new FormViewModel.Implementation<>(
                        _model -> Observable.just(new AccountActivationForm()),
                        (form, formState, formIsSubmitting) -> componentFactory(dependencies, model, form, formState, formIsSubmitting),
                        formState -> submitAction(dependencies, model, formState),
                        false
                ),
                setDisposable
        );
    }

    @Nonnull
    @Override
    public Model unbind() {
        // Returns the model read from the arguments as it is.
        return getModel();
    }

    @NonNull
    @Override
    public Observable<AccountActivationComponent> component() {
        return formViewModel.component();
    }

    @NonNull
    @Override
    public Observable<Optional<String>> focusRequests() {
        return formViewModel.clearFocusOnSubmissionAndBackgroundClicks();
    }

    @NonNull
    @Override
    public Observable<NavigationRequest> navigationRequests() {
        // submitAction marks only type 0 as a success, so this check matches every value
        // submitResults lets through. It emits one back request per successful activation.
        final Observable<NavigationRequest> activatedRequest = submitResults()
                .flatMap(result -> {
                    if (result.type == 0) {
                        return Observable.just(BackRequest.INSTANCE);
                    }
                    return Observable.empty();
                });
        // Toolbar navigation clicks and successful activations both end as a BackRequest in one
        // merged stream.
        return Observable.merge(getBindings().toolbarNavigationItemClicks.map(o -> BackRequest.INSTANCE), activatedRequest);
    }

    @Nonnull
    private Observable<AccountActivationResponse> submitResults() {
        // Keeps only successful progress items that carry a response and unwraps them to the
        // AccountActivationResponse.
        return formViewModel.getSubmitActionProgress()
                .filter(result -> result.isSuccess() && result.value != null)
                .map(result -> result.value);
    }

    @Nonnull
    private static Observable<AccountActivationComponent> componentFactory(@Nonnull final Dependencies dependencies, @Nonnull final Model model, @Nonnull Observable<AccountActivationForm> form, @Nonnull Observable<Form<AccountActivationForm.Credentials>.State> state, Observable<Boolean> formIsSubmitting) {
        // combineLatest emits nothing until both the form state and the submitting flag have
        // produced a value. After that it rebuilds the component on every change of either, always
        // with the handle from the arguments.
        return Observable.combineLatest(
                state, formIsSubmitting,
                (boundState, isProcessing) -> AccountActivationComponent.create(dependencies.resources, boundState, isProcessing, model.handle)
        );
    }

    @Nonnull
    private static Observable<TaskProgress<AccountActivationResponse, FormViewModel.ServerError<AccountActivationForm.Credentials>>> submitAction(@Nonnull final Dependencies dependencies, @Nonnull final Model model, @Nonnull final Form<AccountActivationForm.Credentials>.State formState) {
        // The password is read once from the submitted state and reused for the follow-up login.
        final String password = formState.getModel().password;
        // The submitted event is tracked on subscription. An error anywhere in the chain becomes
        // an unknown-error failure instead of ending the stream, and results are delivered on the
        // mainThread scheduler.
        return dependencies.accountManager.activateAccount(model.handle, model.token, password)
                .map(result -> {
                    // Maps the response type. 0 succeeds, and 1 becomes a form error with the
                    // token-expired message. -1, 2 and any other value become the unknown error,
                    // and 2 and unlisted types are also reported as non-fatal crashes.
                    switch (result.type) {
                        case 0:
                            return TaskProgress.<AccountActivationResponse, FormViewModel.ServerError<AccountActivationForm.Credentials>>success(result);
                        case 1:
                            return TaskProgress.<AccountActivationResponse, FormViewModel.ServerError<AccountActivationForm.Credentials>>failure(new FormViewModel.ServerError<>(formState, new Error(dependencies.resources.getString(R.string.account_activation_token_expired_dialog_message))));
                        case -1:
                            return TaskProgress.<AccountActivationResponse, FormViewModel.ServerError<AccountActivationForm.Credentials>>failure(new FormViewModel.ServerError<>(formState, Error.UNKNOWN));
                        case 2:
                            dependencies.crashReporter.reportNonFatal(new RuntimeException("Account Activation feature not implemented by server"));
                            return TaskProgress.<AccountActivationResponse, FormViewModel.ServerError<AccountActivationForm.Credentials>>failure(new FormViewModel.ServerError<>(formState, Error.UNKNOWN));
                        default:
                            dependencies.crashReporter.reportNonFatal(new NotImplementedException("Account Activation response type not implemented: " + result.type));
                            return TaskProgress.<AccountActivationResponse, FormViewModel.ServerError<AccountActivationForm.Credentials>>failure(new FormViewModel.ServerError<>(formState, Error.UNKNOWN));
                    }
                })
                .switchMap(progress -> {
                    // After a success, whatever the login emits is replaced by the activation
                    // success, and a login error is turned into that success too, so a failed
                    // login never shows as a failed activation. switchMap drops a pending login if
                    // the activation stream emits again.
                    if (progress.isSuccess()) {
                        dependencies.analyticsTracker.eventAccountActivateSucceeded();
                        return dependencies.accountManager
                                .login(model.handle, password)
                                .map(account -> progress)
                                .onErrorReturn(error -> progress);
                    }

                    // Failures are tracked and passed on unchanged.
                    dependencies.analyticsTracker.eventAccountActivateFailed();
                    return Observable.just(progress);
                })
                .doOnSubscribe(s -> dependencies.analyticsTracker.eventAccountActivateSubmitted())
                .onErrorReturn(error -> TaskProgress.failure(new FormViewModel.ServerError<>(formState, Error.UNKNOWN)))
                .observeOn(dependencies.mainThread);
    }

    @NonNull
    @Override
    public Observable<Optional<StatusMessage>> topMessages() {
        final Dependencies dependencies = getDependencies();
        // Delegates top messages to the form view model and resolves their text through the
        // injected resources.
        return formViewModel.submitTopMessages(dependencies.resources);
    }

    @NonNull
    @Override
    public Observable<FormViewModel.SettableField> fieldValueChanges() {
        // This screen never sets field values or requests scrolling, so both streams complete
        // without emitting.
        return Observable.empty();
    }

    @NonNull
    @Override
    public Observable<String> scrollChanges() {
        return Observable.empty();
    }

    @Nullable
    @Override
    public CharSequence getTitle() {
        final Dependencies dependencies = getDependencies();
        return dependencies.resources.getString(R.string.account_activation_title);
    }

    @Override
    public void onCreate(final Fragment fragment, final Bundle savedInstanceState) {

    }

    @Override
    public void onResume() {

    }

    /**
     * Builds the arguments Model expects, storing handle and token under the same keys Model
     * reads.
     */
    public static Bundle bundle(@NonNull final String handle, @NonNull final String token) {
        final Bundle bundle = new Bundle();
        bundle.putString(HANDLE_BUNDLE_KEY, handle);
        bundle.putString(TOKEN_BUNDLE_KEY, token);
        return bundle;
    }

    @Override
    public void onPause() {
    }

    /**
     * Injected collaborators. The fields are private but read directly by the outer class's static
     * helpers.
     */
    public static class Dependencies {

        private final Resources resources;
        private final AccountManager accountManager;
        /**
         * Scheduler on which submitAction delivers its progress.
         */
        private final Scheduler mainThread;
        private final AnalyticsTracker analyticsTracker;
        private final CrashReporter crashReporter;

        @Inject
        public Dependencies(@NonNull final Resources resources, @NonNull final AccountManager accountManager, @Named("mainThread") @NonNull final Scheduler mainThread, @NonNull final AnalyticsTracker analyticsTracker, @NonNull final CrashReporter crashReporter) {
            this.resources = resources;
            this.accountManager = accountManager;
            this.mainThread = mainThread;
            this.analyticsTracker = analyticsTracker;
            this.crashReporter = crashReporter;
        }
    }

    /**
     * Fixed arguments for one activation: the account handle and the activation token from the
     * fragment bundle.
     */
    public static class Model {

        @Nonnull
        private final String handle;

        @Nonnull
        private final String token;

        /**
         * Each value is read through F.optionalMap with the keys bundle() writes.
         */
        public Model(@Nonnull final Bundle arguments) {
            this.handle = F.optionalMap(arguments, b -> b.getString(HANDLE_BUNDLE_KEY));
            this.token = F.optionalMap(arguments, b -> b.getString(TOKEN_BUNDLE_KEY));
        }
    }
}
