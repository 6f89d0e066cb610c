/*
 * Runs the screen where a signed-in user edits their stored account details, on top of a shared
 * form view model. The form view model is given three static hooks: a form builder that picks the
 * address layout from the chosen country, a component builder, and a submit action that sends the
 * account update. The constructor sets up shared streams on the instance. These are the first
 * field values, an "edited" flag compared against the first fully filled form state, and the
 * merged toolbar and hardware back clicks. A back click becomes a back navigation when nothing
 * changed, and a discard confirmation dialog when something did. A back navigation also follows a
 * confirmed discard or a successful submit.
 */
package com.solletix.core.viewmodels.accounts;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.solletix.core.R;
import com.solletix.core.extensions.forms.AccountEditFormExtension;
import com.solletix.core.extensions.forms.AccountEditFormExtensionPoint;
import com.solletix.core.jsonmodels.AddressField;
import com.solletix.core.jsonmodels.Country;
import com.solletix.core.jsonmodels.Order;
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
import com.solletix.core.library.stores.Countries;
import com.solletix.core.library.stores.CountriesApiController;
import com.solletix.core.library.stores.StorefrontApiController;
import com.solletix.core.library.util.F;
import com.solletix.core.library.util.Tuple;
import com.solletix.core.models.StatusMessage;
import com.solletix.core.models.accounts.Account;
import com.solletix.core.models.accounts.AccountInfo;
import com.solletix.core.models.settings.Storefront;
import com.solletix.core.util.Optional;
import com.solletix.core.viewmodels.ConfirmationDialogViewModel;
import com.solletix.core.viewmodels.base.BaseViewModel;
import com.solletix.core.viewmodels.base.FormComponentViewModel;
import com.solletix.core.viewmodels.base.FormViewModel;
import com.solletix.core.viewmodels.base.FragmentViewModel;
import com.solletix.core.viewmodels.helpers.TaskProgress;
import com.solletix.core.viewmodels.helpers.navigationrequests.BackRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.ConfirmationDialogRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;
import javax.inject.Named;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AccountEditViewModel extends BaseViewModel<AccountEditViewModel.Dependencies, Object, AccountEditViewModel.Bindings> implements FragmentViewModel, FormComponentViewModel<AccountEditComponent> {

    /**
     * Owns form state, component building and submission; most overridden streams here simply
     * delegate to it.
     */
    private final FormViewModel<AccountEditForm, AccountEditForm.FormModel, AccountEditComponent, Account> formViewModel;
    /**
     * Fed only by onInterceptBackPressed and merged with toolbar clicks into backClicks.
     */
    private final PublishSubject<Object> hardwareBackClicks = PublishSubject.create();
    private final Observable<Object> exitConfirmations;
    private final Observable<Object> backClicks;
    /**
     * True once the current raw values differ from the first complete state; shared by
     * navigationRequests and onShowConfirmationDialog so both read the same flag.
     */
    private final Observable<Boolean> wasAccountEdited;
    /**
     * Every field id of the first form paired with its value from the first account model; held so
     * that a component mounted later still receives them.
     */
    private final Observable<FormViewModel.SettableField> initialFieldValues;

    public AccountEditViewModel(
            final Dependencies dependencies,
            final Object model,
            final Bindings bindings,
            final Function1<? super Disposable, Unit> subscriber
    ) {
        super(dependencies, model, bindings);

        // The lambdas only forward to static methods with the injected dependencies, so the hooks
        // read no instance state and can run before the constructor finishes; the final false is
        // passed through to the form view model as is.
        formViewModel = new FormViewModel<>(
                FormViewModel.Dependencies.Empty.INSTANCE,
                FormViewModel.Model.Empty.INSTANCE,
                new FormViewModel.Bindings(bindings.view),
                new FormViewModel.Implementation<>(
                        (v) -> AccountEditViewModel.form(dependencies, v),
                        (a, b, c) -> AccountEditViewModel.componentFactory(dependencies, a, b, c),
                        (a) -> AccountEditViewModel.submitAction(dependencies, a),
                        false
                ),
                subscriber
        );

        // replay(1) hands the latest flag to whichever subscriber arrives second. With the false
        // start value in wasEdited, withLatestFrom always has a value to pair a back click with.
        wasAccountEdited = wasEdited().replay(1).refCount();

        // switchMap keeps only the result of the most recent dialog view model; the filter drops
        // every false result, so only an accepted discard passes through.
        exitConfirmations = bindings.exitConfirmationVM
                .switchMap(ConfirmationDialogViewModel::onResult)
                .filter(b -> b)
                .cast(Object.class);

        // share() makes the toolbar and hardware sources one hot stream, so the edited and
        // unedited branches see the same clicks.
        this.backClicks = Observable.merge(bindings.toolbarNavigationItemClicks, this.hardwareBackClicks).share();

        // The unbounded replay caches all emitted fields while subscribed. Once every subscriber
        // leaves, refCount drops the cache and the next subscriber starts the account and country
        // lookups again.
        this.initialFieldValues = initialFieldValues(dependencies, dependencies.countriesController.getCountries(false), formViewModel.getForm())
                .replay()
                .refCount();
        subscriber.invoke(Disposable.disposed());
    }

    @Override
    public CharSequence getTitle() {
        return getDependencies().resources.getString(R.string.accounts_edit_title);
    }

    @Override public Observable<Optional<String>> focusRequests() {
        return formViewModel.clearFocusOnSubmissionAndBackgroundClicks();
    }

    @Override public Observable<Optional<StatusMessage>> topMessages() {
        return formViewModel.submitTopMessages(getDependencies().resources);
    }

    @Override public Observable<FormViewModel.SettableField> fieldValueChanges() {
        // Nothing is pushed until a component has mounted, and only the first mount counts. From
        // then on the cached initial values are replayed to it.
        return getBindings().mountedComponent.firstElement().toObservable().switchMap(m -> initialFieldValues);
    }

    @Override
    public Observable<String> scrollChanges() {
        // This screen never asks for a scroll position.
        return Observable.empty();
    }

    private static Observable<FormViewModel.SettableField> initialFieldValues(
            final Dependencies dependencies,
            final Observable<Countries> countries,
            final Observable<AccountEditForm> form
    ) {
        // combineLatest of two take(1) sources emits once, an inner observable of fields, and
        // merge flattens it. For a form with 6 field ids this gives 6 SettableField items, each
        // with the model's value for that id.
        return Observable.merge(
                Observable.combineLatest(
                        initialFormModel(dependencies, countries).take(1),
                        form.take(1),
                        (model, form1) -> Observable.fromIterable(
                                F.map(
                                        form1.getAllFieldIds(),
                                        s -> new FormViewModel.SettableField(s, model.getValueForField(s))
                                )
                        )
                )
        );
    }

    /**
     * Emits a new AccountEditForm whenever the selected country changes, because blacklisted and
     * ordered address fields differ by country. Each emitted form is also handed to the extension
     * point.
     */
    public static Observable<AccountEditForm> form(
            final Dependencies dependencies,
            final Observable<Form<AccountEditForm.FormModel>.State> s
    ) {
        // Each effective account switches into a lookup of that account's stored info by id.
        final Observable<Optional<AccountInfo>> accountInfo = dependencies.accountManager.effectiveAccount().flatMap(
                account -> dependencies.accountManager.getStore().getAccountInfo(account.getId())
        );

        // zip with take(1) uses only the first countries list and the first account info, so later
        // updates to either never reset the starting form.
        return Observable.zip(dependencies.countriesController.getCountries(false), accountInfo, Tuple::create).take(1).flatMap(
                countriesWithAccountInfo -> {
                    final Countries countries = countriesWithAccountInfo.first;

                    // The country for the first form is picked from the stored account country,
                    // the default locale's country and the first listed country.
                    final Country country = F.elvis(
                            countries.get(
                                    F.elvis(
                                            countriesWithAccountInfo.second.map(AccountInfo::getCountry).getValueOrNull(),
                                            Locale.getDefault().getCountry()
                                    )
                            ),
                            countries.first()
                    );
                    if (country == null) {
                        return null;
                    }
                    // The starting form is emitted before any state arrives, so the component can
                    // be built before the user touches anything.
                    final AccountEditForm zeroForm = new AccountEditForm(
                            F.map(country.getAddress_field_config().getBlacklist(), AddressField::toString),
                            F.map(country.getAddress_field_config().getOrder(), Order::toString),
                            country
                    );

                    // Each form state is mapped to the country of its countryCode. An unknown code
                    // emits nothing and leaves the current form in place; distinctUntilChanged
                    // stops a rebuild when the same country comes again.
                    return s.switchMap(
                            state -> {
                                final Country managerCountry = countries.get(state.unsafeModel().countryCode);
                                if (managerCountry != null) {
                                    return Observable.just(managerCountry);
                                } else {
                                    return Observable.empty();
                                }
                            }
                    ).distinctUntilChanged().map(
                            c -> new AccountEditForm(
                                    F.map(c.getAddress_field_config().getBlacklist(), AddressField::toString),
                                    F.map(c.getAddress_field_config().getOrder(), Order::toString),
                                    c
                            )
                    ).startWithItem(zeroForm);
                }
        ).doOnNext(dependencies.extensionPoint::updateForm);
    }

    /**
     * Builds a fresh component whenever the state, the submitting flag, the countries or the
     * storefront configuration changes. combineLatest waits until all five sources have emitted
     * once, so no component appears before the storefront and the user email are known.
     */
    private static Observable<AccountEditComponent> componentFactory(
            final Dependencies dependencies,
            final Observable<AccountEditForm> form,
            final Observable<Form<AccountEditForm.FormModel>.State> state,
            final Observable<Boolean> isSubmitting
    ) {
        return Observable.combineLatest(
                state,
                isSubmitting,
                dependencies.countriesController.getCountries(false),
                dependencies.storefrontController.selectedStorefront().map(Storefront::getConfiguration),
                userEmail(dependencies),
                (firstState, isSubmitting1, countries, settings, userEmail) -> AccountEditViewModel.createComponent(dependencies, firstState, isSubmitting1, countries, userEmail)
        );
    }

    /**
     * Only the first effective account is read, so the handle shown stays fixed for the life of
     * this stream even if the account changes later.
     */
    private static Observable<String> userEmail(final Dependencies dependencies) {
        return dependencies.accountManager.effectiveAccount()
                .firstElement()
                .toObservable()
                .map(Account::getHandle);
    }

    private static AccountEditComponent createComponent(
            final Dependencies dependencies,
            final Form<AccountEditForm.FormModel>.State state0,
            final Boolean isSubmitting,
            final Countries countries,
            final String userEmail
    ) {
        final AccountEditComponent component = AccountEditComponent.create(
                dependencies.resources,
                state0,
                isSubmitting,
                countries,
                userEmail
        );
        // Extensions change the component's child map after it is built and before it is returned,
        // so their changes are part of what gets rendered.
        dependencies.extensionPoint.updateComponent(component.childMap, state0);
        return component;
    }

    private static Observable<TaskProgress<Account, FormViewModel.ServerError<AccountEditForm.FormModel>>> submitAction(
            final Dependencies dependencies,
            final Form<AccountEditForm.FormModel>.State validState
    ) {
        // The doOnSubscribe runs on each subscription, meaning once per submit attempt, before the
        // request result is known.
        return dependencies.accountManager.updateAccountInfo(validState.getModel().getAccountInfo())
                .doOnSubscribe(disposable -> dependencies.analyticsTracker.eventAccountEditSaveTapped())
                .map(TaskProgress::<Account, FormViewModel.ServerError<AccountEditForm.FormModel>>success)
                .onErrorReturn(e -> {
                    // Only a patch failure turns into a form error that the form can show. Any
                    // other error is wrapped and rethrown, so it ends the progress stream as an
                    // error.
                    if (e instanceof ScopeImpl.PatchAccountException) {
                        return TaskProgress.failure(new FormViewModel.ServerError<>(validState, formError(((ScopeImpl.PatchAccountException)e).getError(), dependencies.resources)));
                    } else {
                        throw new RuntimeException(e);
                    }
                })
                .observeOn(dependencies.mainThread);
    }

    /**
     * Turns the server's error list into one form error: an unknown error, a single general
     * message, or a map of field keys to server validation errors.
     */
    private static Error formError(com.solletix.core.jsonmodels.Account apiAccount, Resources resources) {
        // A null or empty error list gives no detail to show, so a generic error is returned.
        if (apiAccount.get_errors() == null || apiAccount.get_errors().isEmpty()) {
            return Error.UNKNOWN;
        }

        Map<String, ValidationError> validationErrors = new HashMap<>();

        for (Server_validation_error error : apiAccount.get_errors()) {
            // A general code with a non-empty message returns at once, dropping any field errors
            // already collected. A general code with an empty message falls through and can still
            // be kept by field.
            if ((error.getCode().toString().equals("general")) && (error.getMessage() != null && !error.getMessage().isEmpty())) {
                return new Error(error.getMessage());
            }
            if (error.getField() != null) {
                String field;
                // Only the second dotted segment is used, so "address.zip" becomes "zip" and
                // "a.b.c" becomes "b".
                if (error.getField().contains(".")) {
                    field = error.getField().split("\\.")[1];
                } else {
                    field = error.getField();
                }
                // Two errors that map to the same key overwrite each other, and the later one in
                // the list wins.
                validationErrors.put(
                        Form.KEYS.Companion.parseServerFields(field), new ServerSideValidationError(error.getMessage() , error.getSuggestion())
                );
            }
        }
        // When every error lacked a field, this is a validation error with an empty map.
        return new Error(Error.Type.VALIDATION, validationErrors);
    }

    @Override
    public void onCreate(final Fragment fragment, final Bundle savedInstanceState) {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public Observable<AccountEditComponent> component() {
        return formViewModel.component();
    }

    @Override
    public Observable<NavigationRequest> navigationRequests() {

        // Any successful submit closes the screen without asking for confirmation.
        Observable<NavigationRequest> submissionSuccesses = formViewModel.getSubmitActionProgress()
                .filter(TaskProgress::isSuccess)
                .map(it -> BackRequest.INSTANCE);

        // Back clicks are split on the edited flag. An unedited form navigates back here, while
        // onShowConfirmationDialog handles the edited case with the opposite filter, so each click
        // leads to exactly one of the two.
        return Observable.merge(
                exitConfirmations.map(it -> BackRequest.INSTANCE),
                submissionSuccesses,
                backClicks
                        .withLatestFrom(
                                wasAccountEdited,
                                Tuple::create
                        )
                        .filter(it -> !it.second)
                        .map(it -> BackRequest.INSTANCE)
        );
    }

    public Observable<ConfirmationDialogRequest> onShowConfirmationDialog() {
        // Runs only when the form differs from its first complete state; accepting the dialog
        // comes back through exitConfirmations.
        return backClicks.withLatestFrom(wasAccountEdited, Tuple::create).filter(it -> it.second).map(
                it -> new ConfirmationDialogRequest(
                        new ConfirmationDialogViewModel.Settings(
                                R.string.accounts_edit_discard_title,
                                R.string.accounts_edit_discard_description,
                                R.string.accounts_edit_discard_no,
                                R.string.accounts_edit_discard_yes,
                                true
                        )
                )
        );
    }

    /**
     * zip emits once per pair of account info and countries, and only the first pair is used
     * downstream. A missing stored info reaches FormModel as null, next to the default locale's
     * country.
     */
    private static Observable<AccountEditForm.FormModel> initialFormModel(
            final Dependencies dependencies,
            final Observable<Countries> countries
    ) {
        // Reads the first effective account and its first stored info, paired with the countries
        // once they have come (they load after the stored info).
        return Observable.zip(dependencies.accountManager.effectiveAccount().firstElement().toObservable().switchMap(
                effectiveAccount -> dependencies.accountManager.getStore().getAccountInfo(effectiveAccount.getId()).firstElement().toObservable()
        ),
                countries,
                (accountInfo, countries1) -> new AccountEditForm.FormModel(
                        accountInfo.getValueOrNull(),
                        countries1,
                        Locale.getDefault().getCountry()
                )
        );
    }

    /**
     * Empty while the raw values equal the first state in which every field had a value, otherwise
     * the current state.
     */
    private Observable<Optional<Form<AccountEditForm.FormModel>.State>> editedStates() {
        Observable<Form<AccountEditForm.FormModel>.State> formState = this.formViewModel.getFormState();
        // combineLatest emits nothing until the baseline state exists. For a form with 8 field
        // ids, states with fewer than 8 raw values are skipped when picking it.
        return Observable.combineLatest(
                formState
                        .filter(it -> it.getForm().getAllFieldIds().size() == it.getRawValues().size())
                        .firstElement().toObservable(),
                formState,
                (firstState, state) -> {
                    // The comparison is by value, so editing a field and then restoring its first
                    // value counts as unedited again.
                    if (Objects.equals(firstState.getRawValues(), state.getRawValues())) {
                        return Optional.empty();
                    } else {
                        return Optional.of(state);
                    }
                }
        );
    }

    private Observable<Boolean> wasEdited() {
        // The starting false covers the time before a baseline exists, so back clicks are never
        // held up.
        return editedStates().map(Optional::isPresent).startWithItem(false);
    }

    /**
     * Always returns true. Whether the screen closes is decided by the back click streams, which
     * either navigate back or ask for confirmation.
     */
    public boolean onInterceptBackPressed() {
        this.hardwareBackClicks.onNext(Unit.INSTANCE);
        return true;
    }

    @Override
    public Object unbind() {
        return getModel();
    }

    /**
     * Date pickers are requested by the view itself; this only exposes them to the host.
     */
    public Observable<DialogFragment> getDialogs() {
        return getBindings().view.datePickerOpenRequests();
    }

    /**
     * Injected collaborators shared by the static form, component and submit hooks.
     */
    public static class Dependencies {

        final private Resources resources;
        final private AccountManager accountManager;
        final private Scheduler mainThread;
        final private CountriesApiController countriesController;
        final private StorefrontApiController storefrontController;
        final private AccountEditFormExtensionPoint extensionPoint;
        final private AnalyticsTracker analyticsTracker;

        @Inject
        public Dependencies(
                Resources resources,
                AccountManager accountManager,
                @Named("mainThread") Scheduler mainThread,
                CountriesApiController countriesController,
                StorefrontApiController storefrontController,
                AccountEditFormExtensionPoint extensionPoint,
                ExtensionManager<AccountEditFormExtensionPoint, AccountEditFormExtension> extensionManager,
                AnalyticsTracker analyticsTracker
        ) {
            this.resources = resources;
            this.accountManager = accountManager;
            this.mainThread = mainThread;
            this.countriesController = countriesController;
            this.storefrontController = storefrontController;
            this.extensionPoint = extensionPoint;
            this.analyticsTracker = analyticsTracker;

            // Extensions are loaded into the extension point when the dependencies are built,
            // before any form or component update reaches it; the manager itself is not kept.
            extensionManager.loadExtensions(extensionPoint);
        }
    }

    /**
     * Adds the screen's own inputs to the common form bindings.
     */
    public static class Bindings extends FormComponentViewModel.Bindings {

        /**
         * A new value here replaces the dialog whose result is listened to.
         */
        final private Observable<ConfirmationDialogViewModel> exitConfirmationVM;
        final private Observable<AccountEditComponent> mountedComponent;

        public Bindings(
                final FormComponentHostView<?> view,
                final Observable<ConfirmationDialogViewModel> exitConfirmationVM,
                final Observable<Object> toolbarNavigationItemClicks,
                final Observable<AccountEditComponent> mountedComponent
        ) {
            super(view, toolbarNavigationItemClicks);

            this.exitConfirmationVM = exitConfirmationVM;
            this.mountedComponent = mountedComponent;
        }
    }
}
