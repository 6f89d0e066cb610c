package com.solletix.core.viewmodels.checkout

import android.os.Bundle
import android.view.Gravity
import android.widget.LinearLayout
import com.solletix.core.ui.NestedScrollView
import androidx.fragment.app.Fragment
import com.solletix.core.R
import com.solletix.core.extensions.forms.NativeCheckoutAddressFormExtension
import com.solletix.core.extensions.forms.NativeCheckoutAddressFormExtensionPoint
import com.solletix.core.library.accounts.AccountManager
import com.solletix.core.library.checkout.CheckoutState
import com.solletix.core.library.checkout.NativeCheckoutAnalytics
import com.solletix.core.library.checkout.NativeCheckoutSessionController
import com.solletix.core.library.checkout.NativeCheckoutSessionInterface
import com.solletix.core.library.components.ChildMap
import com.solletix.core.library.components.ComponentLayout
import com.solletix.core.library.components.specs.LoaderButtonComponent
import com.solletix.core.library.components.specs.ScrollComponent
import com.solletix.core.library.components.specs.StackLayoutComponent
import com.solletix.core.library.extensions.ExtensionManager
import com.solletix.core.library.forms.Error
import com.solletix.core.library.forms.Form
import com.solletix.core.library.forms.FormComponent
import com.solletix.core.library.resources.Resources
import com.solletix.core.library.stores.StoreConfiguration
import com.solletix.core.library.theming.selectors.Selector
import com.solletix.core.models.accounts.NativeCheckoutPreferenceData
import com.solletix.core.models.checkout.CheckoutUpdate
import com.solletix.core.models.StatusMessage
import com.solletix.core.ui.LoaderButton
import com.solletix.core.util.CrashReporter
import com.solletix.core.util.Optional
import com.solletix.core.viewmodels.base.BaseViewModel
import com.solletix.core.viewmodels.base.FormComponentViewModel
import com.solletix.core.viewmodels.base.FormViewModel
import com.solletix.core.viewmodels.base.FragmentViewModel
import com.solletix.core.viewmodels.helpers.TaskProgress
import com.solletix.core.viewmodels.helpers.navigationrequests.BackRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Inject
import javax.inject.Named

/**
 * The address step of the native checkout: the billing address with the email of the session's
 * checkout, in the form of the chosen country (its fields, blacklist and order), shipped to the
 * billing address. Saving sends them to the session as one update and goes back to the overview;
 * missing or invalid fields show their errors instead.
 */
class CheckoutAddressesViewModel(
    dependencies: Dependencies,
    model: Model,
    bindings: FormComponentViewModel.Bindings,
    manageDisposable: (Disposable) -> Unit,
) : BaseViewModel<CheckoutAddressesViewModel.Dependencies, CheckoutAddressesViewModel.Model, FormComponentViewModel.Bindings>(dependencies, model, bindings),
    FormComponentViewModel<CheckoutAddressesViewModel.Component>, FragmentViewModel {

    class Model(val session: NativeCheckoutSessionInterface, val screen: Screen.ADDRESSES)

    /** The form of the step: the billing address component and the save button. */
    class Component(form: CheckoutAddressesForm, children: ChildMap, root: ScrollComponent) :
        FormComponent.FormComponentImpl<CheckoutAddressesForm, ScrollComponent, NestedScrollView>(form, children, root)

    private val deps = dependencies
    private val session = model.session
    private val initialCountry = session.countries[session.initialCheckout.addresses?.billing_address?.country_id] ?: session.countries.first()

    private val formViewModel = FormViewModel<CheckoutAddressesForm, CheckoutAddressesForm.FormModel, Component, CheckoutState>(
        FormViewModel.Dependencies.Empty.INSTANCE, FormViewModel.Model.Empty.INSTANCE, FormViewModel.Bindings(bindings.view),
        FormViewModel.Implementation({ states -> forms(states) }, { forms, states, saving -> components(forms, states, saving) }, { state -> save(state) }, false),
        manageDisposable)

    private fun forms(states: Observable<Form<CheckoutAddressesForm.FormModel>.State>): Observable<CheckoutAddressesForm> =
        states.map { session.countries[it.rawBillingCountry()] ?: initialCountry }
            .startWithItem(initialCountry)
            .distinctUntilChanged { a, b -> a.code == b.code }
            .map { country ->
                // Each field goes through the form's setField, which lets the shipping fields pass
                // while the order ships to the billing address.
                CheckoutAddressesForm(session.countries, true, country, country, true).also { form -> form.allFields.toList().forEach { form.setField(it.name, it) } }
            }

    private fun components(forms: Observable<CheckoutAddressesForm>, states: Observable<Form<CheckoutAddressesForm.FormModel>.State>, saving: Observable<Boolean>): Observable<Component> =
        Observable.combineLatest(forms, states, saving) { form, state, isSaving ->
            val children = ChildMap()
            val address = CheckoutAddressComponent.create(CheckoutAddressesForm.BILLING_PREFIX, children, form.billing, deps.resources,
                state.stateFor(form.billing, CheckoutAddressesForm.BILLING_PREFIX), session.countries)
            val save = children.set(FormComponent.FormComponentImpl.submitButtonId, LoaderButtonComponent.create(
                FormComponent.FormComponentImpl.submitButtonId,
                deps.resources.getString(R.string.checkout_addresses_save),
                !isSaving,
                if (isSaving) LoaderButton.ResultInfo.LOADING else LoaderButton.ResultInfo.UNKNOWN,
                ComponentLayout.b().setWidthMatchParent().setHeightWrapContent().setMinimumHeight(44).setMargins(0, 16, 0, 16).build()
            ) { context -> Selector.Builder.sel<android.view.View>().c(context, R.string.theme_identifier_class_button1_1).build() })
            val stack = StackLayoutComponent.create("CheckoutAddresses", LinearLayout.VERTICAL, Gravity.START, arrayOf(address.contentComponent, save),
                ComponentLayout.b().setWidthMatchParent().setHeightWrapContent().setPadding(16, 16).build(), null)
            Component(form, children, ScrollComponent.create(stack))
        }

    /** Sends the addresses and email; a field the server refuses shows its error. */
    private fun save(state: Form<CheckoutAddressesForm.FormModel>.State): Observable<TaskProgress<CheckoutState, FormViewModel.ServerError<CheckoutAddressesForm.FormModel>>> {
        val formModel = state.formModel()
        val addresses = formModel.addresses()
        val updates = listOfNotNull(CheckoutUpdate.Addresses(addresses.billing_address, addresses.shipping_address),
            formModel.email?.takeIf { it.isNotBlank() }?.let { CheckoutUpdate.Email(it) })
        return session.update(CheckoutUpdate.Multiple(updates))
            .take(1)
            .observeOn(deps.mainThread)
            .map { checkoutState ->
                if (checkoutState is CheckoutState.Error) {
                    TaskProgress.failure(FormViewModel.ServerError(state, Error.UNKNOWN))
                } else {
                    TaskProgress.success<CheckoutState, FormViewModel.ServerError<CheckoutAddressesForm.FormModel>>(checkoutState)
                }
            }
            // A guest's details are kept to prefill an account created after the checkout.
            .doOnNext { progress ->
                val billing = addresses.billing_address
                if (progress.isSuccess && session.account.isGuest) deps.accountManager.setNativeCheckoutPreferences(session.account.id,
                    NativeCheckoutPreferenceData(formModel.email, billing?.first_name, billing?.last_name, billing))
            }
            .doOnError(deps.crashReporter::reportNonFatal)
    }

    override fun component(): Observable<Component> = formViewModel.component()

    /** The country and email the form starts with, and the addresses the checkout already has. */
    override fun fieldValueChanges(): Observable<FormViewModel.SettableField> {
        val billing = session.initialCheckout.addresses?.billing_address
        val prefix = CheckoutAddressesForm.BILLING_PREFIX
        val values = CheckoutAddressForm.FormModel.create(billing, session.countries, initialCountry.code, session.initialCheckout.email)
        val fields = listOf("countryCode", "firstName", "lastName", "telephone", "company", "street", "houseNumber", "houseNumberAddition", "postalCode", "city")
            .mapNotNull { key -> values.valueForKey(key)?.let { FormViewModel.SettableField(prefix + key, it) } } +
            listOfNotNull(values.email?.let { FormViewModel.SettableField(prefix + "email", it) })
        return component().take(1).concatMap { Observable.fromIterable(fields) }
    }

    override fun focusRequests(): Observable<Optional<String>> = formViewModel.clearFocusOnSubmissionAndBackgroundClicks()

    override fun topMessages(): Observable<Optional<StatusMessage>> = formViewModel.submitTopMessages(deps.resources)

    override fun scrollChanges(): Observable<String> = Observable.empty()

    override fun getTitle(): CharSequence = deps.resources.getString(R.string.NativeCheckout_Overview_Addresses)

    override fun navigationRequests(): Observable<NavigationRequest> = Observable.merge(
        getBindings().toolbarNavigationItemClicks.map<NavigationRequest> { BackRequest.INSTANCE },
        formViewModel.submitActionProgress.filter { it.isSuccess }.map<NavigationRequest> { BackRequest.INSTANCE })

    override fun unbind(): Model = model

    override fun onCreate(fragment: Fragment, savedInstanceState: Bundle?) {}

    override fun onResume() {}

    override fun onPause() {}

    class Dependencies @Inject constructor(
        val resources: Resources,
        val sessionController: NativeCheckoutSessionController,
        val storeConfiguration: StoreConfiguration,
        val accountManager: AccountManager,
        val crashReporter: CrashReporter,
        @Named("mainThread") val mainThread: Scheduler,
        val nativeCheckoutAnalytics: NativeCheckoutAnalytics,
        val extensionManager: ExtensionManager<NativeCheckoutAddressFormExtensionPoint, NativeCheckoutAddressFormExtension>,
    )
}
