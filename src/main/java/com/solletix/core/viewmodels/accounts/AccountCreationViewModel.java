/*
 * Runs an account-creation screen by wrapping a generic FormViewModel. The form starts empty and
 * the extension point may adjust it, and each rendered component is rebuilt from the latest form
 * state, submit flag and social-login button states. Submission merges any checkout prefill into
 * the form model, creates the account through the AccountManager, and turns server validation
 * errors into form errors. Several view and form event streams are merged into one navigation
 * stream, and social-login URLs go either to custom tabs or to the in-app browser depending on
 * whether the app runs as an instant app.
 */
package com.solletix.core.viewmodels.accounts;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.solletix.core.R;
import com.solletix.core.extensions.forms.AccountCreationFormExtension;
import com.solletix.core.extensions.forms.AccountCreationFormExtensionPoint;
import com.solletix.core.fragments.accounts.AccountsMainFragment;
import com.solletix.core.jsonmodels.Create_account_error;
import com.solletix.core.jsonmodels.Server_validation_error;
import com.solletix.core.library.accounts.AccountManager;
import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.api.ScopeImpl;
import com.solletix.core.library.components.views.FormComponentHostView;
import com.solletix.core.library.extensions.ExtensionManager;
import com.solletix.core.library.forms.Error;
import com.solletix.core.library.forms.Form;
import com.solletix.core.library.forms.ServerSideValidationError;
import com.solletix.core.library.forms.ValidationError;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.util.ApplicationType;
import com.solletix.core.library.util.F;
import com.solletix.core.library.util.SystemFontScale;
import com.solletix.core.models.StatusMessage;
import com.solletix.core.models.accounts.Account;
import com.solletix.core.models.accounts.CreateAccount;
import com.solletix.core.models.settings.Configuration;
import com.solletix.core.util.CrashReporter;
import com.solletix.core.util.Optional;
import com.solletix.core.viewmodels.InAppBrowserViewModel;
import com.solletix.core.viewmodels.base.BaseViewModel;
import com.solletix.core.viewmodels.base.ComponentViewModel;
import com.solletix.core.viewmodels.base.FormComponentViewModel;
import com.solletix.core.viewmodels.base.FormViewModel;
import com.solletix.core.viewmodels.base.FragmentViewModel;
import com.solletix.core.viewmodels.helpers.TaskProgress;
import com.solletix.core.viewmodels.helpers.navigationrequests.AccountLoginNavigationRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.AccountMainNavigationRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.BackRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.InAppBrowserRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.apache.commons.lang3.StringUtils;

/**
 * Form lifecycle, rendering and submission are delegated to formViewModel. This class adds
 * navigation, prefill, dialogs and the split of social-login URL streams around it.
 */
public class AccountCreationViewModel extends BaseViewModel<AccountCreationViewModel.Dependencies, AccountCreationViewModel.Model, AccountCreationViewModel.Bindings>
        implements FragmentViewModel, ComponentViewModel<AccountCreationComponent>, FormComponentViewModel<AccountCreationComponent> {

    /**
     * Holds the form's state, component stream and submit progress; component(), focusRequests(),
     * topMessages() and the submit-success navigation all read from it.
     */
    private final FormViewModel<AccountCreationForm, CreateAccount, AccountCreationComponent, Account> formViewModel;
    private final SocialLoginViewModel socialLoginViewModel;
    /**
     * Both URL streams are filtered from the same loginUrlsToLoad() by model.isInstantApp, so each
     * URL result reaches exactly one of them.
     */
    private final Observable<SocialLoginViewModel.UrlResult> customTabsUrlToLoad;
    private final Observable<SocialLoginViewModel.UrlResult> inAppBrowserUrlToLoad;

    /**
     * Built by injection; constructing it also has the side effect of loading extensions into the
     * extension point.
     */
    public static class Dependencies {
        private final Resources resources;
        private final AccountManager accountManager;
        private final StoreConfiguration storeConfiguration;
        private final AnalyticsTracker analyticsTracker;
        private final AccountCreationFormExtensionPoint extensionPoint;
        private final SocialLoginViewModel.Dependencies socialDependencies;
        private final CrashReporter crashReporter;
        private final ApplicationType applicationType;
        private final SystemFontScale fontScale;

        @Inject
        public Dependencies(Resources resources,
                            AccountManager accountManager,
                            StoreConfiguration storeConfiguration,
                            AnalyticsTracker analyticsTracker,
                            AccountCreationFormExtensionPoint accountCreationFormExtensionPoint,
                            ExtensionManager<AccountCreationFormExtensionPoint, AccountCreationFormExtension> extensionManager,
                            SocialLoginViewModel.Dependencies socialDependencies,
                            CrashReporter crashReporter,
                            ApplicationType applicationType, SystemFontScale fontScale) {
            this.resources = resources;
            this.accountManager = accountManager;
            this.storeConfiguration = storeConfiguration;
            this.analyticsTracker = analyticsTracker;
            this.extensionPoint = accountCreationFormExtensionPoint;
            this.socialDependencies = socialDependencies;
            this.crashReporter = crashReporter;
            this.applicationType = applicationType;
            this.fontScale = fontScale;
            // Extensions load here, before any view model uses this object, so the later
            // updateForm and updateComponent calls on extensionPoint already see them.
            extensionManager.loadExtensions(this.extensionPoint);
        }
    }

    public static class Model {
        private final int bottomInsetDp;
        private final int backActionButton;
        private final boolean isInstantApp;

        public Model(int bottomInsetDp, Bundle bundle, boolean isInstantApp) {
            this.bottomInsetDp = bottomInsetDp;

            // Falls back to 0 when the bundle gives no value; the result is passed unchanged into
            // the login navigation request.
            this.backActionButton = F.coalesce(
                    F.optionalMap(bundle, b -> b.getInt(AccountsMainFragment.BACK_ACTION_ICON)),
                    0
            );
            this.isInstantApp = isInstantApp;
        }
    }

    /**
     * mountedComponent is only used to delay field prefill until the first component has been
     * mounted.
     */
    public static class Bindings extends FormComponentViewModel.Bindings {
        private final Observable<AccountCreationComponent> mountedComponent;

        public Bindings(FormComponentHostView<?> view,
                        Observable<Object> toolbarNavigationItemClicks,
                        Observable<AccountCreationComponent> mountedComponent) {
            super(view, toolbarNavigationItemClicks);
            this.mountedComponent = mountedComponent;
        }
    }

    public AccountCreationViewModel(Dependencies dependencies, Model model, Bindings bindings, Function1<? super Disposable, Unit> manageDisposable) {
        super(dependencies, model, bindings);

        PublishSubject<Observable<SocialLoginComponent>> components = PublishSubject.create();

        // The social-login view model is set up for the account-creation SSO type and shares this
        // screen's view and disposable manager, so its button states and URLs follow this screen's
        // lifetime.
        socialLoginViewModel = new SocialLoginViewModel(
                dependencies.socialDependencies,
                new SocialLoginViewModel.Model(Configuration.SsoType.ACCOUNT_CREATION),
                new SocialLoginViewModel.Bindings(bindings.view),
                manageDisposable
        );

        // The implementation ignores the prefill argument and always starts from a new
        // AccountCreationForm that the extension point updates; rendering goes through
        // componentFactory and submission through submitAction.
        this.formViewModel = new FormViewModel<>(
                FormViewModel.Dependencies.Empty.INSTANCE,
                FormViewModel.Model.Empty.INSTANCE,
                new FormViewModel.Bindings(bindings.view),
                new FormViewModel.Implementation<AccountCreationForm, CreateAccount, AccountCreationComponent, Account>(
                        prefill -> Observable.just(new AccountCreationForm())
                                .doOnNext(dependencies.extensionPoint::updateForm),
                        (form, formState, isSubmitting) -> componentFactory(dependencies,
                                model,
                                socialLoginViewModel,
                                form,
                                formState,
                                isSubmitting
                        ),
                        state -> submitAction(dependencies, state),
                        false
                ),
                manageDisposable
        );

        components.onNext(formViewModel.component().cast(SocialLoginComponent.class));

        this.customTabsUrlToLoad = socialLoginViewModel.loginUrlsToLoad()
                .flatMap(loginUrlResult -> {
                    // Outside an instant app, social-login URLs open in custom tabs and are read
                    // through getCustomTabsUrlToLoad().
                    if (!model.isInstantApp) {
                        return Observable.just(loginUrlResult);
                    } else {
                        return Observable.empty();
                    }
                });

        this.inAppBrowserUrlToLoad = socialLoginViewModel.loginUrlsToLoad()
                .flatMap(loginUrlResult -> {
                    // In an instant app the same results go to the in-app browser instead, through
                    // navigationRequests().
                    if (model.isInstantApp) {
                        return Observable.just(loginUrlResult);
                    } else {
                        return Observable.empty();
                    }
                });
    }

    @Override
    public Model unbind() {
        return this.getModel();
    }

    @Override
    public Observable<AccountCreationComponent> component() {
        return formViewModel.component();
    }

    @Override
    public Observable<Optional<String>> focusRequests() {
        return formViewModel.clearFocusOnSubmissionAndBackgroundClicks();
    }

    /**
     * Dialog requests are the date-picker open requests coming from the host view.
     */
    public Observable<DialogFragment> getDialogs() {
        return getBindings().view.datePickerOpenRequests();
    }

    @Override
    public Observable<NavigationRequest> navigationRequests() {

        // Every source added below stays subscribed at once and is merged at the end, so any of
        // them can emit the next navigation.
        List<Observable<? extends NavigationRequest>> navigations = new ArrayList<>();

        // Each successful submit leads to the account main screen; failures and in-progress states
        // are filtered out here.
        navigations.add(
            formViewModel.getSubmitActionProgress()
                .filter(TaskProgress::isSuccess)
                .map(ignore -> AccountMainNavigationRequest.INSTANCE)
        );
        // withLatestFrom drops login clicks made before the form state has emitted once. Otherwise
        // the current raw "email" and "password" values are cast to String and passed on with the
        // back-action icon from the model.
        navigations.add(
            AccountCreationComponent.loginButtonClicks(getBindings().view)
                .doOnNext(ignore ->
                        getDependencies()
                                .analyticsTracker
                                .eventAccountCreateAccountLoginButtonTapped()
                )
                .withLatestFrom(formViewModel.getFormState(), (ignore,
                                                               state) -> F.optionalMap(state, s -> new AccountLoginNavigationRequest((String) s.getRawValues().get("email"), (String) s.getRawValues().get("password"), getModel().backActionButton)
                ))
        );
        navigations.add(
            AccountCreationComponent.termsAndConditionLinkClicks(getBindings().view)
                .switchMap(ignore -> {
                    String termsAndConditionUrl = getDependencies().storeConfiguration.getTermsAndConditionsUrl();
                    // If the store has no terms URL, a non-fatal report is sent and the click
                    // produces no navigation instead of failing the merged stream.
                    if (termsAndConditionUrl == null) {
                        getDependencies().crashReporter.reportNonFatal(new IllegalStateException("No terms & conditions url in storefront."));
                        return Observable.empty();
                    } else {
                        InAppBrowserViewModel.Settings settings = new InAppBrowserViewModel.Settings(termsAndConditionUrl, false, getDependencies().resources.getString(R.string.NativeCheckout_TermsAndConditions), true, false, -1, -1, -1, 0);
                        return Observable.just(new InAppBrowserRequest(settings));
                    }
                })
        );
        // External page links from the view open in the in-app browser with default settings.
        navigations.add(
                getBindings().view.externalWebPageRequests()
                        .switchMap(url -> {
                            InAppBrowserViewModel.Settings settings = InAppBrowserViewModel.Settings.defaultSettings(url);
                            return Observable.just(new InAppBrowserRequest(settings));
                        })
        );
        // The toolbar navigation click is tracked in analytics and then becomes a back request.
        navigations.add(getBindings().toolbarNavigationItemClicks
                .doOnNext(o -> getDependencies().analyticsTracker.eventNavigationBarBackButtonTapped())
                .map(ignore -> BackRequest.INSTANCE)
        );
        navigations.add(
                inAppBrowserUrlToLoad
                    .observeOn(AndroidSchedulers.mainThread())
                    .switchMap(loginUrlResult -> {
                        // Only success results open the in-app browser; any other UrlResult is
                        // dropped.
                        if (loginUrlResult instanceof SocialLoginViewModel.SuccessUrlResult) {
                            String url = ((SocialLoginViewModel.SuccessUrlResult) loginUrlResult).getUrl();
                            InAppBrowserViewModel.Settings settings = new InAppBrowserViewModel.Settings(url, false, getDependencies().resources.getString(R.string.accounts_creation_external_account_creation_button), false, false, -1, -1, -1, 2);
                            return Observable.just(new InAppBrowserRequest(settings));
                        } else {
                            return Observable.empty();
                        }
                    })
        );
        // An error from any single source ends the whole merged navigation stream.
        return Observable.merge(navigations);
    }

    @Override
    public Observable<FormViewModel.SettableField> fieldValueChanges() {
        Observable<FormViewModel.SettableField> prefill = getDependencies()
                .accountManager
                .getAccountCreationPrefillData()
                .switchMap(prefillData -> {
                    // Each prefill data item emits three settable fields in order: firstName,
                    // lastName and email.
                    return Observable.just(
                            new FormViewModel.SettableField("firstName", prefillData.getFirstName()),
                            new FormViewModel.SettableField("lastName", prefillData.getLastName()),
                            new FormViewModel.SettableField("email", prefillData.getEmail())
                    );
                });

        // switchMap means each mount subscribes to the account manager's prefill stream, so a new
        // prefill item overrides the values it set before.
        return getBindings().mountedComponent.firstElement()
                .toObservable()
                .switchMap(s -> prefill);
    }

    /**
     * Only carries results when the app is not an instant app; see the filter in the constructor.
     */
    public Observable<SocialLoginViewModel.UrlResult> getCustomTabsUrlToLoad() {
        return customTabsUrlToLoad;
    }

    @Override
    public Observable<String> scrollChanges() {
        // The screen never requests scrolling to a field.
        return Observable.empty();
    }

    @Override
    public CharSequence getTitle() {
        return getDependencies().resources.getString(R.string.accounts_creation_title);
    }

    @Override
    public Observable<Optional<StatusMessage>> topMessages() {
        // Status messages from the submit, such as server errors, are turned into text with this
        // screen's resources.
        return formViewModel.submitTopMessages(getDependencies().resources);
    }
    /**
     * Lifecycle hooks need no work, because all behaviour is stream based and disposal goes
     * through manageDisposable.
     */
    @Override
    public void onCreate(Fragment fragment, Bundle savedInstanceState) {
        // Leave blank
    }

    @Override
    public void onPause() {
        // Leave blank
    }

    @Override
    public void onResume() {
        // Leave blank
    }

    /**
     * GDPR reasons are resolved once per call, not once per state change. combineLatest emits
     * nothing until the form state, submit flag and login button states have each emitted at least
     * once, then rebuilds on any change.
     */
    private static Observable<AccountCreationComponent> componentFactory(Dependencies dependencies,
                                                                         Model model,
                                                                         SocialLoginViewModel socialLoginViewModel,
                                                                         Observable<AccountCreationForm> form,
                                                                         Observable<Form<CreateAccount>.State> observableState,
                                                                         Observable<Boolean> isSubmitting) {
        List<String> gdprDataCollectionReasons = getGDPRDataCollectionReasons(dependencies);

        return Observable.
                combineLatest(
                        observableState,
                        isSubmitting,
                        socialLoginViewModel.loginButtonStates(),
                        (state1, aBoolean, loginButtonStates) -> createComponent(dependencies, state1, gdprDataCollectionReasons, loginButtonStates, aBoolean, model.bottomInsetDp)
                );
    }

    /**
     * The component is built first and then handed to the extension point with the same state, so
     * extensions see and can change the fully built child map.
     */
    private static AccountCreationComponent createComponent(
            Dependencies dependencies,
            Form<CreateAccount>.State state,
            List<String> gdprDataCollectionReasons,
            List<SocialLoginViewModel.LoginButtonState> loginButtonStates,
            Boolean aBoolean,
            int paddingBottomDp
    ) {
        // The loyalty flag, instant-membership flag and font-scale threshold are read again on
        // every rebuild rather than cached.
        AccountCreationComponent component = AccountCreationComponent.create(
                dependencies.storeConfiguration,
                dependencies.resources,
                state,
                gdprDataCollectionReasons,
                loginButtonStates,
                aBoolean,
                dependencies.storeConfiguration.isLoyaltyFeatureEnabled(),
                paddingBottomDp,
                dependencies.applicationType.isMembershipInstant(),
                dependencies.fontScale.isAboveThreshold()
        );

        // This must run after create because it works on component.childMap.
        dependencies.extensionPoint.updateComponent(component.childMap, state);

        return component;
    }

    /**
     * Reasons keep the order of the store's index list.
     */
    private static List<String> getGDPRDataCollectionReasons(Dependencies dependencies) {
        List<String> gdprDataCollectionReasons = new ArrayList<>();

        for (int reason : dependencies.storeConfiguration.getGDPRDataCollectionReasonIndices()) {
            // Locale.US keeps the number in ASCII digits whatever the device locale is; for
            // example, index 3 gives the key accounts_creation_gdpr_data_collection_reason_3.
            String index = dependencies.resources.getString(String.format(
                    Locale.US, "accounts_creation_gdpr_data_collection_reason_%d", reason
            ));
            // Indices whose resource string is empty are skipped, so the list can be shorter than
            // the index list.
            if (StringUtils.isNotEmpty(index)) {
                gdprDataCollectionReasons.add(index);
            }
        }
        return gdprDataCollectionReasons;
    }

    /**
     * The latest creation info is read first and applied to the form model, then the account is
     * created. Because of switchMap, a new creation-info emission replaces any account creation
     * still running.
     */
    protected static Observable<TaskProgress<Account, FormViewModel.ServerError<CreateAccount>>> submitAction(Dependencies dependencies, Form<CreateAccount>.State state) {
        AccountManager accountManager = dependencies.accountManager;
        return accountManager
                .getAccountCreationInfo()
                .map(prefill -> {
                    // Without checkout prefill the form's own model is sent unchanged; with it,
                    // the model is merged with that prefill data.
                    if (prefill.isNotPresent()) {
                        return state.getModel();
                    } else {
                        return state.getModel().withCheckoutPrefill(prefill.get());
                    }
                })
                .switchMap(model -> accountManager.createAccount(model, true)
                                .map(account -> {
                                    dependencies.analyticsTracker.eventAccountCreateAccountSucceeded();
                                    return TaskProgress.<Account, FormViewModel.ServerError<CreateAccount>>success(account);
                                })
                                .doOnSubscribe(o -> dependencies.analyticsTracker.eventAccountCreateAccountSubmitted())
                                .onErrorReturn(throwable -> {
                                    dependencies.analyticsTracker.eventAccountCreateAccountFailed();
                                    // Only CreateAccountException becomes a form failure that
                                    // keeps the submitted state, so the user can correct the
                                    // fields.
                                    if (throwable instanceof ScopeImpl.CreateAccountException) {
                                        return TaskProgress.failure(new FormViewModel.ServerError<CreateAccount>(state, formError(((ScopeImpl.CreateAccountException) throwable).getError(), dependencies.resources)));
                                    } else {
                                        // Any other error is reported and then thrown from inside
                                        // onErrorReturn, so it reaches subscribers as an error
                                        // wrapped in RuntimeException instead of as a failed
                                        // TaskProgress.
                                        dependencies.crashReporter.reportNonFatal(throwable);
                                        throw new RuntimeException(throwable);
                                    }
                                })
                );
    }

    /**
     * A null error, a null error list or an empty error list all give Error.UNKNOWN.
     */
    private static Error formError(Create_account_error typedError, Resources resources) {
        if(typedError != null && typedError.get_errors() != null && !typedError.get_errors().isEmpty()) {
            Map<String, ValidationError> errors = new HashMap<>();
            // Errors are checked in list order. The first verification, duplicate-handle or
            // non-empty general error returns a single message at once and drops any field errors
            // already collected. For example, [invalid on "email", duplicate on "handle"] gives
            // only the duplicate-email message.
            for (Server_validation_error e : typedError.get_errors()) {
                if (Objects.equals(e.getCode().toString(), "verification_required")) {
                    return new Error(resources.getString(R.string.account_creation_inactive_account_dialog_message));
                }
                // The duplicate check applies only to the "handle" field, and it is reported with
                // the duplicate-email message.
                if (Objects.equals(e.getCode().toString(), "duplicate") && Objects.equals(e.getField(), "handle")) {
                    return new Error(resources.getString(R.string.accounts_error_duplicate_email));
                }
                // A "general" error with an empty or null message does not return early and falls
                // through to be stored as a field error.
                if (Objects.equals(e.getCode().toString(), "general") && e.getMessage() != null &&
                        !e.getMessage().isEmpty()) {
                    return new Error(e.getMessage());
                }
                // Server field names are turned into form keys; a second error for the same key
                // replaces the first, because this is a HashMap put.
                errors.put(
                        Form.KEYS.Companion.parseServerFields(e.getField()),
                        new ServerSideValidationError(e.getMessage(), e.getSuggestion())
                );
            }
            // Reached only when no error in the list matched an early-return case, so every error
            // is reported against its field.
            return new Error(com.solletix.core.library.forms.Error.Type.VALIDATION, errors);
        } else {
            return Error.UNKNOWN;
        }
    }
}
